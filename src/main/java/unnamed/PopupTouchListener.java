/*
 * Touch listener for the popup of an fd1 host. A press inside a showing popup's bounds posts the
 * host's cd1 task from z on the host's handler after 250 ms, and a release removes that task. The
 * task therefore runs only when the press is held for at least 250 ms. The event is never
 * consumed.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupTouchListener implements View.OnTouchListener {
   public final fd1 host;

   public PopupTouchListener(fd1 host) {
      this.host = host;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      fd1 host = this.host;
      cd1 dismissTask = host.z;
      Handler handler = host.D;
      PopupWindow window = host.H;
      int action = event.getAction();
      int x = (int)event.getX();
      int y = (int)event.getY();
      // 0 is ACTION_DOWN, 1 is ACTION_UP
      if (action == 0 && window != null && window.isShowing() && x >= 0 && x < window.getWidth() && y >= 0 && y < window.getHeight()) {
         handler.postDelayed(dismissTask, 250L);
      } else if (action == 1) {
         handler.removeCallbacks(dismissTask);
      }

      return false;
   }
}
