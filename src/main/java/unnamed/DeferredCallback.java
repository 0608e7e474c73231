package unnamed;

/**
 * Hands a stored result to the owner's listener when run.
 */
public final class DeferredCallback implements Runnable {

    public final CallbackOwner owner;
    public final int originId;
    public final Object result;

    public DeferredCallback(CallbackOwner owner, int originId, Object result) {
        this.owner = owner;
        this.originId = originId;
        this.result = result;
    }

    /**
     * owner.listener is read when run executes, not at construction. It must be a ResultListener,
     * or the cast throws.
     */
    @Override
    public final void run() {
        ((ResultListener) owner.listener).onResult(originId, result);
    }
}
