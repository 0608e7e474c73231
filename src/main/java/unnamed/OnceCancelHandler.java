/*
 * Wraps an error callback so that cancelling runs it at most once, even when several threads
 * cancel at the same time, by atomically switching a private int flag from 0 to 1.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceCancelHandler extends CancelHandlerBase {
    public static final AtomicIntegerFieldUpdater invokedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(OnceCancelHandler.class, "_invoked$volatile");
    private volatile int _invoked$volatile;
    public final ErrorCallback handler;

    public OnceCancelHandler(ErrorCallback handler) {
        this.handler = handler;
        this._invoked$volatile = 0;
    }

    @Override
    public final boolean isOneShot() {
        return true;
    }

    @Override
    public final void onCancel(Throwable cause) {
        // Only the caller whose swap from 0 to 1 succeeds runs the handler; every later or
        // concurrent call sees 1 and skips it.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            handler.invoke(cause);
        }
    }
}
