/*
 * Pairs an ib0 owner with a d30 of entries and an int size starting at zero.
 */
package unnamed;

public final class EntryCache {

    public static final t50 POOL = new t50(10);

    public int size = 0;

    public final d30 entries = new d30();

    public final ib0 owner;

    public EntryCache(ib0 owner) {
        this.owner = owner;
    }
}
