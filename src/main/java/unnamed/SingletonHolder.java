/*
 * Lazily creates one shared SingletonHolder. ensureInstance tests and assigns sInstance while
 * holding sInstanceLock, so concurrent callers create at most one instance.
 */
package unnamed;

public final class SingletonHolder {
    public static SingletonHolder sInstance;
    public static final Object sInstanceLock = new Object();

    public static void ensureInstance() {
        synchronized (sInstanceLock) {
            if (sInstance == null) {
                sInstance = new SingletonHolder();
            }
        }
    }
}
