/*
 * Lays segments end to end and indexes each one by its id, recording its position in the list, its
 * start offset and its size. Offsets are running sums of the lengths, so lengths 4, 6 and 3 give
 * offsets 0, 4 and 10. shiftOffsets resizes one segment and moves the other segments that start at
 * or after it by the change in size.
 */
package unnamed;

import java.util.ArrayList;

public final class SegmentOffsets {
    public final ArrayList offsets;
    public final MutableIntObjectTable offsetIndex;
    public final LazyValue lazyIndex;
    public final int startIndex;
    public final ArrayList segments;
    public int position;

    public SegmentOffsets(int startIndex, ArrayList segments) {
        this.segments = segments;
        this.startIndex = startIndex;
        // A negative start index is passed to Failures.fail before any table is built.
        if (startIndex < 0) {
            Failures.fail("Invalid start index");
        }
        this.offsets = new ArrayList();
        MutableIntObjectTable index = new MutableIntObjectTable();
        int size = this.segments.size();
        int offset = 0;
        for (int i = 0; i < size; i++) {
            SegmentSpec segment = (SegmentSpec) this.segments.get(i);
            int id = segment.id;
            int length = segment.length;
            index.put(id, new SegmentEntry(i, offset, length));
            offset += length;
        }
        this.offsetIndex = index;
        IndexedLambda initializer = new IndexedLambda(3, this);
        this.lazyIndex = new LazyValue(initializer);
    }

    public final boolean shiftOffsets(int key, int newSize) {
        IntObjectTable table = this.offsetIndex;
        SegmentEntry entry = (SegmentEntry) table.get(key);
        if (entry != null) {
            int start = entry.offset;
            // Example: with offsets 0, 4 and 10, resizing the segment at 4 from 6 to 8 gives a
            // delta of 2, so the segment at 10 moves to 12 and the one at 0 stays put.
            int delta = newSize - entry.size;
            entry.size = newSize;
            if (delta != 0) {
                // Walks every occupied slot of the table, eight metadata bytes per group.
                Object[] values = table.values;
                long[] metadata = table.metadata;
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        long emptyBits = word & (((~word) << 7) & (-9187201950435737472L));
                        // A group whose word shows no occupied slot is skipped as a whole.
                        if (emptyBits != -9187201950435737472L) {
                            // Scans 8 slots in each group before the last and 7 in the last group,
                            // after which the loop stops.
                            int slots = 8 - ((~(group - lastGroup)) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                // The low byte describes the current slot, and a value below 128
                                // means it holds an entry; shifting the word by 8 brings the next
                                // slot's byte down.
                                if ((word & 255) < 128) {
                                    SegmentEntry other = (SegmentEntry) values[(group << 3) + slot];
                                    int otherOffset = other.offset;
                                    // The resized entry itself is excluded, but another entry with
                                    // the same start offset is moved too.
                                    if (otherOffset >= start && other != entry) {
                                        int shifted = otherOffset + delta;
                                        // A move that would go below zero is not applied, and that
                                        // offset stays as it was.
                                        if (shifted >= 0) {
                                            other.offset = shifted;
                                        }
                                    }
                                }
                                word >>= 8;
                            }
                            if (slots != 8) {
                                break;
                            }
                        }
                        if (group != lastGroup) {
                            group++;
                        } else {
                            break;
                        }
                    }
                }
            }
            // true means only that the key was found, even when the size did not change.
            return true;
        }
        return false;
    }
}
