/*
 * Holds static helpers that build a message from their arguments and throw a chosen exception
 * type. It also has one instance whose mode field picks how encodeGamma behaves. The instance
 * methods serve four small interfaces: a curve over doubles, a flag that is always false, a
 * relation between two elements, and a color model built from a white reference.
 */
package unnamed;

public final class Intrinsics implements DoubleOperator, FlagSource, ColorModelSource, ElementRelation {
    /**
     * Selects the curve in encodeGamma: 3 uses the inline formula, and every other value uses
     * TransferCurves.DEFAULT_CURVE.
     */
    public final int mode;

    public Intrinsics(int mode) {
        this.mode = mode;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /**
     * A closing parenthesis is appended after the three values; for example, prefix "size (" with
     * 1, "/" and 2 gives the message "size (1/2)".
     */
    public static void throwConfigError(String prefix, Object first, Object second, Object third) {
        throw new ConfigException(prefix + first + second + third + ')');
    }

    public static void throwConfigValue(Object value, String message) {
        throw new ConfigException(message + value);
    }

    public static void throwIllegalArgument(Object message) {
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalArgumentChar(String prefix, Object first, Object second, Object third, int code) {
        // The int is appended as a character, not as digits, so 34 adds a double quote.
        throw new IllegalArgumentException(prefix + first + second + third + (char) code);
    }

    public static void throwIllegalArgumentValues(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(prefix + first + second + third);
    }

    public static void throwIllegalStateQuoted(Object value, String message) {
        throw new IllegalStateException((message + value + '\'').toString());
    }

    public static void throwIllegalStateWithIndex(int index, String message) {
        throw new IllegalStateException((message + index).toString());
    }

    public static void throwIllegalStateWithPair(Object first, Object second, String message) {
        throw new IllegalStateException((message + first + second).toString());
    }

    public static void throwIllegalStateWithValue(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void throwIndexOutOfBounds(int index, int bound, Object separator, String message) {
        // The message is built from message, index, separator, bound and ")."; for example, "Index
        // ", 5, " out of range (size ", 3 gives "Index 5 out of range (size 3).".
        throw new IndexOutOfBoundsException(message + index + separator + bound + ").");
    }

    public static void throwIndexOutOfBoundsAt(int index, StringBuilder sb) {
        sb.append(index);
        throw new IndexOutOfBoundsException(sb.toString());
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwUnsupported(Object value, String message) {
        throw new UnsupportedOperationException(message + value);
    }

    @Override
    public double encodeGamma(double v) {
        switch (this.mode) {
            case 3: {
                // sRGB encoding, mirrored for negative input.
                double magnitude;
                if (v < 0.0) {
                    magnitude = -v;
                } else {
                    magnitude = v;
                }
                double divisor;
                // At or above the threshold the power branch applies; below it the magnitude is
                // only divided, a straight line through zero. Example: v = -0.5 gives 0.5 to the
                // power 0.4167, about 0.7492, minus 0.0521 and divided by 0.9479, about 0.7354.
                if (magnitude >= 0.0031308049535603718) {
                    magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095;
                    divisor = 0.9478672985781991;
                } else {
                    divisor = 0.07739938080495357;
                }
                // copySign restores the input's sign, so f(-v) equals -f(v), and -0.5 ends as
                // -0.7354; a small input such as 0.001 falls below the threshold and becomes about
                // 0.01292.
                return Math.copySign(magnitude / divisor, v);
            }
            default: {
                float[] coefficients = TransferCurves.COEFFICIENTS;
                return TransferCurves.evaluate(TransferCurves.DEFAULT_CURVE, v);
            }
        }
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean apply(Element first, Element second) {
        // Asks the second element whether it matches the first one's token, so swapping the
        // arguments changes the question.
        return second.matches(first.token());
    }

    @Override
    public ColorModel toColorSpace(WhiteReference illuminant) {
        return ColorModels.create(illuminant, ColorModelPresets.STANDARD);
    }
}
