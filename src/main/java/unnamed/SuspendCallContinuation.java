/*
 * Continuation that, on resume, stores the result, sets the sign bit of id and calls
 * TypeUtils.runSuspend again with itself as the last argument.
 */
package unnamed;

public final class SuspendCallContinuation extends BaseContinuation {
    public SuspendLambda block;
    public SuspendScope scope;
    public ScopeHandle handle;
    public Object result;
    public int id;

    public SuspendCallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.id |= Integer.MIN_VALUE;
        return TypeUtils.runSuspend(null, null, this);
    }
}
