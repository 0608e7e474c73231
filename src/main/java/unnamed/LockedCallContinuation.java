/*
 * A continuation for LockedCalls.run. It has fields for the resume label, the resumed result and
 * the send direction, mutex, connection name and DbBlock. On resumption it re-enters run with
 * itself as the continuation.
 */
package unnamed;

public final class LockedCallContinuation extends ContinuationBase {

    public Object result;

    public int label;

    public SendDirection sendDir;

    public MutexLock mutex;

    public ConnectionName connectName;

    public DbBlock function;

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry so that run finds the resumed value on this object.
        this.result = result;
        // Sign bit marks that the call is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters LockedCalls.run with null and zero arguments; this continuation carries the
        // saved state.
        return LockedCalls.run(null, null, 0L, null, this);
    }

    public LockedCallContinuation(ContinuationRef continuation) {
        super(continuation);
    }
}
