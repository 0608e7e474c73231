/*
 * Exposes one shared LocalValue built from an IndexedSupplier created with index 27.
 */
package unnamed;

public abstract class SharedConfig {

    public static final LocalValue defaultConfig;

    static {
        IndexedSupplier factory = new IndexedSupplier(27);
        defaultConfig = new LocalValue(factory);
    }
}
