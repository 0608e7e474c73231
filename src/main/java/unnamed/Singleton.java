/*
 * Keeps one lazily created instance using double-checked locking. Because the field is volatile,
 * an instance published inside the synchronized block is seen by threads that skip the lock, and
 * the second null check stops two racing threads from both creating one.
 */
package unnamed;

public final class Singleton extends u52 {
   public static volatile Singleton instance;
   public static final SwitchExecutor defaultConfig = new SwitchExecutor(0);
   public final q30 store = new q30();

   public static Singleton getInstance() {
      if (instance != null) {
         return instance;
      }
      synchronized (Singleton.class) {
         if (instance == null) {
            instance = new Singleton();
         }
      }

      return instance;
   }
}
