package unnamed;

import java.util.Map;

/**
 * Holds the arguments of one renderPage call and replays that call when the composer restarts the
 * group. invoke passes the stored fields to PageHelpers.renderPage along with the given composer
 * and refreshed change masks.
 */
public final class RenderContentLambda implements SuspendFunction2 {
   public final PageState state;
   public final Modifier modifier;
   public final TextStyle textStyle;
   public final Action1 onCancelDeactivation;
   public final int deactivated;
   public final boolean isDestroyed;
   public final int feature;
   public final int featureFlags;
   public final Map extras;
   public final int changed;
   public final int changed1;
   public final int defaults;

   public RenderContentLambda(PageState state, Modifier modifier, TextStyle textStyle, Action1 onCancelDeactivation, int deactivated, boolean isDestroyed, int feature, int featureFlags, Map extras, int changed, int changed1, int defaults) {
      this.state = state;
      this.modifier = modifier;
      this.textStyle = textStyle;
      this.onCancelDeactivation = onCancelDeactivation;
      this.deactivated = deactivated;
      this.isDestroyed = isDestroyed;
      this.feature = feature;
      this.featureFlags = featureFlags;
      this.extras = extras;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // changed is ORed with 1 before updateChangedFlags, so the restarted call is forced to run
      // instead of being skipped. changed1 is refreshed without forcing, and defaults passes
      // through unchanged.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
      PageHelpers.renderPage(this.state, this.modifier, this.textStyle, this.onCancelDeactivation, this.deactivated, this.isDestroyed, this.feature, this.featureFlags, this.extras, composer, updatedChanged, updatedChanged1, this.defaults);
      return Unit.INSTANCE;
   }
}
