package unnamed;

public abstract class SelectionHandles {
    public static final Dispatcher selectionHandleInfo = new Dispatcher("SelectionHandleInfo");

    // Moves a packed (x, y) float pair one unit up on the y axis.
    public static final long offsetHandleCoords(long packed) {
        // x is in the high 32 bits and y in the low 32; (3.0, 5.0) becomes (3.0, 4.0).
        float x = Float.intBitsToFloat((int) (packed >> 32));
        float y = Float.intBitsToFloat((int) (packed & 4294967295L)) - 1.0F;
        long xBits = Float.floatToRawIntBits(x);
        // Masking y keeps its sign extension from overwriting the x bits.
        return (Float.floatToRawIntBits(y) & 4294967295L) | (xBits << 32);
    }
}
