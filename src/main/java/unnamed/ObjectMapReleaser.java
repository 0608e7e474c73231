/*
 * Walks every occupied slot of its ObjectMap, looking into each key that is a ValueArray, then
 * clears the map.
 */
package unnamed;

public final class ObjectMapReleaser implements Releasable {

    public boolean changed;

    public boolean dispatching;

    public boolean enabled 
        = true;

    public final ObjectMap entries = new ObjectMap();

    public void releaseAll() {
        ObjectMap map = this.entries;
        Object[] keys = map.keys;
        long[] metadata = map.metadata;
        // Metadata holds one byte per slot and eight per long, and groups 0 through lastGroup are
        // scanned; metadata shorter than two longs skips the scan.
        int lastGroup = metadata.length - 2;

        // 遍历所有已占用的槽位
        if (lastGroup >= 0) {
            int groupIdx = 0;
            while (true) {
                long value = metadata[groupIdx];
                if ((~value << 7 & value & 0x8080808080808080L) != -9187201950435737472L) {
                    // Gives 8 for groups before lastGroup and 7 for lastGroup itself, since
                    // ~(groupIdx - lastGroup) is negative only when the difference is zero.
                    int slotCount = 8 - (~(groupIdx - lastGroup) >>> 31);
                    for (int i = 0; i < slotCount; i++) {
                        // A low byte below 128 marks an occupied slot, whose key index is
                        // group*8+slot, so group 2, slot 3 reads keys[19].
                        if ((0xffL & value) < 128L) {
                            Object obj = keys[(groupIdx << 3) + i];
                            if (obj instanceof ValueArray) {
                                ValueArray fastObjectSet = (ValueArray) obj;
                                Object[] set = fastObjectSet.items;
                                int setSize = fastObjectSet.size;
                                for (int setIdx = 0; setIdx < setSize; setIdx++) {
                                    Object it = set[setIdx];
                                }
                            }
                        }
                        value >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (groupIdx == lastGroup) {
                    break;
                }
                groupIdx++;
            }
        }

        // 清空 map
        map.clear();
    }
}
