/*
 * Holds a shared zero-length long array, which the static initializer creates after constructing a
 * go1.
 */
package unnamed;

public abstract class LongArrays {
   public static final long[] EMPTY_LONGS;

   static {
      new go1(0);
      EMPTY_LONGS = new long[0];
   }
}
