/*
 * Collects fixed default values as constants: a shape, a line count, several float sizes, two
 * durations built with UnitValues.fromInt, a brush kind and an alpha value packed with
 * UnitValues.pack.
 */
package unnamed;

public abstract class DefaultDimens {

    public static final ShapeSpec defaultShape = ShapeDefaults.STANDARD;

    public static final int defaultLines = 5;

    public static final float defaultHeight = 12f;

    public static final float defaultWidth = 8f;

    public static final float defaultPadding = 24f;

    public static final float defaultBorder = 1f;

    public static final float defaultElevation = 8f;

    public static final long defaultDuration = UnitValues.fromInt(14);

    public static final BrushKind defaultBrush = BrushKind.DEFAULT;

    public static final long defaultDelay = UnitValues.fromInt(20);

    public static final long defaultAlpha = UnitValues.pack(0.1F, 4294967296L);

}
