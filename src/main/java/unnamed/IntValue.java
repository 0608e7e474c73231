/*
 * Immutable holder for a single int.
 */
package unnamed;

public final class IntValue {
   public final int value;

   public IntValue(int value) {
      this.value = value;
   }
}
