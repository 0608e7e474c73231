/*
 * Presents an int array as a list of boxed Integers and answers size, lookups and searches
 * directly from the array it was given. The constructor keeps that array reference, so later
 * writes to the array show through the list.
 */
package unnamed;

import java.util.RandomAccess;

public final class IntArrayList extends AbstractIntList implements RandomAccess {
    public final int[] array;

    public IntArrayList(int[] array) {
        super(0);
        this.array = array;
    }

    @Override
    public final int getSize() {
        return this.array.length;
    }

    @Override
    public final boolean isEmpty() {
        return this.array.length == 0;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        // Only Integer arguments can match, so a Long or Short with the same numeric value gives
        // -1.
        if (obj instanceof Integer) {
            int value = ((Number) obj).intValue();
            int[] values = this.array;
            int length = values.length - 1;
            if (length >= 0) {
                // Scans backward from the last index. For [4, 7, 4] and 4 it checks index 2 first
                // and returns 2.
                while (true) {
                    int i = length - 1;
                    if (value == values[length]) {
                        return length;
                    }
                    if (i < 0) {
                        break;
                    }
                    length = i;
                }
            }
        }
        return -1;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Integer)) {
            return false;
        }
        int value = ((Number) obj).intValue();
        int[] values = this.array;
        int length = values.length;
        int i = 0;
        while (true) {
            // Running off the end sets i to -1, so the result is true only when a match stopped
            // the scan. An empty array returns false at once.
            if (i >= length) {
                i = -1;
                break;
            }
            if (value == values[i]) {
                break;
            }
            i++;
        }
        return i >= 0;
    }

    @Override
    public final Object get(int i) {
        // Boxes the value on each call. An index outside 0 to size-1 throws
        // ArrayIndexOutOfBoundsException from the array access.
        return Integer.valueOf(this.array[i]);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int value = ((Number) obj).intValue();
        int[] values = this.array;
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (value == values[i]) {
                return i;
            }
        }
        return -1;
    }
}
