/*
 * Wraps a continuation so that only one resume gets through, using compare-and-set on the volatile
 * result field. The field holds a b00 marker or a stored outcome. From UNDECIDED the outcome is
 * parked in the field. From COROUTINE_SUSPENDED the field moves to RESUMED and the outcome goes to
 * the delegate. Any other value reports "Already resumed". Caller frame and context both come from
 * the delegate.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicResumeContinuation implements Continuation2, c00 {

    public static final AtomicReferenceFieldUpdater resultUpdater = AtomicReferenceFieldUpdater.newUpdater(AtomicResumeContinuation.class, Object.class, "result");

    public final Continuation2 delegate;

    private volatile Object result;

    public AtomicResumeContinuation(Continuation2 delegate) {
        b00 suspendedMarker = b00.COROUTINE_SUSPENDED;
        this.delegate = delegate;
        // Starts at COROUTINE_SUSPENDED, so the first resumeWith forwards straight to the
        // delegate.
        this.result = suspendedMarker;
    }

    @Override
    public final c00 getCallerFrame() {
        Continuation2 caller = this.delegate;
        // A delegate that is not itself a c00 yields a null caller frame.
        if (!(caller instanceof c00)) {
            caller = null;
        }
        return (c00) caller;
    }

    @Override
    public final rz getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final void resumeWith(Object outcome) {
        while (true) {
            Object result = this.result;
            b00 undecided = b00.UNDECIDED;
            b00 suspended;
            if (result == undecided) {
                AtomicReferenceFieldUpdater updater = resultUpdater;
                do {
                    if (updater.compareAndSet(this, undecided, outcome)) {
                        return;
                    }
                } while (updater.get(this) == undecided);
            } else {
                suspended = b00.COROUTINE_SUSPENDED;
                // Any value other than the two markers means an earlier resume already won, so the
                // loop breaks and reports it.
                if (result != suspended)
                    break;

                AtomicReferenceFieldUpdater updater = resultUpdater;
                b00 resumed = b00.RESUMED;
                do {
                    if (updater.compareAndSet(this, suspended, resumed)) {
                        delegate.resumeWith(outcome);

                        return;
                    }
                } while (updater.get(this) == suspended);
            }
        }
        IllegalStateReporter.j("Already resumed");

    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }
}
