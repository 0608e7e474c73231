/*
 * A qy frame for h80.k: each resume stores its input in lastInput, sets the top bit of stateFlags
 * and re-enters host.k with this frame.
 */
package unnamed;

public final class ResumableContinuation extends qy {

    public final h80 host;

    public Object savedState;

    public int stateFlags;

    public Object lastInput;

    public h80 pendingHost;

    public ResumableContinuation(h80 host, Continuation2 completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastInput = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.host.k(null, this);
    }
}
