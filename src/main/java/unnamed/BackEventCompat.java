/*
 * Copies a platform BackEvent into four final fields once, at construction, reading each value
 * through BackEventHelper.INSTANCE; toString prints all four in a fixed braced form.
 */
package unnamed;

import android.window.BackEvent;

public final class BackEventCompat {

    public final float touchX;

    public final float touchY;

    public final float progress;

    public final int swipeEdge;

    /**
     * The event is read only here, so later changes to the source object do not show up in these
     * fields.
     */
    public BackEventCompat(BackEvent backEvent) {
        this.touchX = BackEventHelper.INSTANCE.touchX(backEvent);
        this.touchY = BackEventHelper.INSTANCE.touchY(backEvent);
        this.progress = BackEventHelper.INSTANCE.progress(backEvent);
        this.swipeEdge = BackEventHelper.INSTANCE.swipeEdge(backEvent);
    }

    @Override
    public String toString() {
        return "BackEventCompat{"
                +"touchX="
                + touchX
                + ", touchY="
                + touchY
                + ", progress="
                + progress
                + ", swipeEdge="
                + swipeEdge
                + '}';
    }
}
