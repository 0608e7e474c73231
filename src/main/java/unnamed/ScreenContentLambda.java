/*
 * Turns a two-argument call into a ContentKt.lazyRow invocation. The first argument is taken as
 * the UiComposer and the second is ignored. Every captured field except widthDp and heightDp is
 * forwarded in constructor order, and those two follow the composer in adjusted form.
 */
package unnamed;

import java.util.Map;

public final class ScreenContentLambda implements SuspendFunction2 {
    public final DataSource dataSource;
    public final Repository repository;
    public final SingleArgFunction onEvent;
    public final boolean isEnabled;
    public final Map extras;
    public final Theme theme;
    public final int paddingDp;
    public final boolean isCompact;
    public final int index;
    public final int count;
    public final Config config;
    public final SingleArgFunction onChange;
    public final int widthDp;
    public final int heightDp;

    public ScreenContentLambda(DataSource dataSource, Repository repository, SingleArgFunction singleArgFunction, boolean z, Map map, Theme theme, int i, boolean z2, int i2, int i3, Config config, SingleArgFunction singleArgFunction2, int i4, int i5) {
        this.dataSource = dataSource;
        this.repository = repository;
        this.onEvent = singleArgFunction;
        this.isEnabled = z;
        this.extras = map;
        this.theme = theme;
        this.paddingDp = i;
        this.isCompact = z2;
        this.index = i2;
        this.count = i3;
        this.config = config;
        this.onChange = singleArgFunction2;
        this.widthDp = i4;
        this.heightDp = i5;
    }

    @Override
    public final Object runInScope(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        // The lowest bit of widthDp is forced on before clampSize, so 8 becomes 9 and 9 stays 9;
        // heightDp goes to clampSize unchanged.
        int widthFlags = SampleHelpers.clampSize(this.widthDp | 1);
        int heightFlags = SampleHelpers.clampSize(this.heightDp);
        // The two clamped values fill the last two parameters, after the composer.
        ContentKt.lazyRow(this.dataSource, this.repository, this.onEvent, this.isEnabled, this.extras, this.theme, this.paddingDp, this.isCompact, this.index, this.count, this.config, this.onChange, composer, widthFlags, heightFlags);
        return VoidResult.INSTANCE;
    }
}
