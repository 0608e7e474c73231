package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

/**
 * Forwards scroll-limit and scroll-progress events unchanged to a platform ScrollFeedbackProvider
 * created for the given NestedScrollView.
 */
public final class ScrollFeedbackAdapter implements ScrollFeedbackListener {
   public final ScrollFeedbackProvider provider;

   public ScrollFeedbackAdapter(NestedScrollView target) {
      super();
      // The provider is created once per adapter and bound to this view, so every forwarded call
      // reports on that view.
      this.provider = ScrollFeedbackProvider.createProvider(target);
   }

   @Override
   public final void onScrollLimit(int deltaX, int deltaY, int oldX, boolean isScrolledLeftOrTop) {
      this.provider.onScrollLimit(deltaX, deltaY, oldX, isScrolledLeftOrTop);
   }

   @Override
   public final void onScrollProgress(int deltaX, int deltaY, int oldX, int oldY) {
      this.provider.onScrollProgress(deltaX, deltaY, oldX, oldY);
   }
}
