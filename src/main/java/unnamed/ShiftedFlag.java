package unnamed;

/**
 * Reads one bit of an int: isSet tests bit shift, so shift 3 checks the value 8.
 */
public final class ShiftedFlag extends FlagBase {
   public final Boolean isSet(int input) {
      return (1 << this.shift & input) != 0;
   }

   public ShiftedFlag(int minValue, int maxValue, int defaultValue, byte shift) {
      super(minValue, maxValue, defaultValue, shift);
   }
}
