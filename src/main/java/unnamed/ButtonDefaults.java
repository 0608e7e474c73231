/*
 * Sets up shared button paddings and heights once in a static initializer, and resolves a
 * four-colour text style for the current composition. resolveTextStyle reads the TextStyleSource
 * from the composer's LocalTextStyle and asks getDefaultTextStyle for that source's defaults,
 * which are computed on first use and cached on the source. Each of the four result slots then
 * keeps its own value unless that value equals 16, in which case the cached default for the slot
 * is used.
 */
package unnamed;

public abstract class ButtonDefaults {
    public static final PaddingValues contentPadding;
    public static final PaddingValues textButtonPadding;
    public static final float buttonHeight;
    public static final float smallButtonHeight;

    static {
        // contentPadding takes its start and end insets from Dividers with 8 above and below,
        // while textButtonPadding is a fixed 12 by 8.
        float startPadding = Dividers.startPadding;
        float endPadding = Dividers.endPadding;
        contentPadding = new PaddingValues(startPadding, 8.0F, endPadding, 8.0F);
        NodeUtils.createPadding(16.0F, 8.0F, endPadding, 8.0F);
        textButtonPadding = new PaddingValues(12.0F, 8.0F, 12.0F, 8.0F);
        NodeUtils.createPadding(12.0F, 8.0F, 16.0F, 8.0F);
        buttonHeight = 58.0F;
        smallButtonHeight = 40.0F;
    }

    public static ResolvedTextStyle resolveTextStyle(long color, long background, Composer composer, int changed) {
        long unspecified = ColorUtils.UNSPECIFIED;
        // When bit 4 of changed is set, the caller's background is replaced by
        // ColorUtils.UNSPECIFIED before the comparison with 16 below.
        if ((changed & 4) != 0) background = unspecified;
        ResolvedTextStyle defaults = getDefaultTextStyle(
                (TextStyleSource) composer.consume(TextStyleResolver.LocalTextStyle));

        // Slots one and three test the arguments, but slots two and four test the constant itself,
        // so those two slots give the same answer on every call.
        long first = color != 16 ? color : defaults.color;
        long second = unspecified != 16 ? unspecified : defaults.contentColor;
        long third = background == 16 ? defaults.background : background;
        long fourth = unspecified == 16 ? defaults.contentBackground : unspecified;
        return new ResolvedTextStyle(first, second, third, fourth);
    }

    public static ResolvedTextStyle getDefaultTextStyle(TextStyleSource source) {
        ResolvedTextStyle cached = source.cachedStyle;
        // The first call for a source resolves four keys and stores the result in cachedStyle, and
        // later calls return that same instance without resolving again.
        if (cached == null) {
            long first = TextStyleResolver.resolve(source, ComposeSupport.colorKey);
            long second = TextStyleResolver.resolve(source, ComposeSupport.contentColorKey);
            long third = TextStyleResolver.resolve(source, ComposeSupport.backgroundKey);
            // Both background values pass through ColorUtils.fallback with their own adjust value
            // before they are stored, so the cache holds the adjusted colours and not the raw
            // resolved ones.
            long fourth = ColorUtils.fallback(ComposeSupport.backgroundAdjust, third);

            long fifth = TextStyleResolver.resolve(source, ComposeSupport.contentBackgroundKey);
            long sixth = ColorUtils.fallback(ComposeSupport.contentBackgroundAdjust, fifth);
            return source.cachedStyle = new ResolvedTextStyle(first, second, fourth, sixth);
        }
        return cached;
    }
}
