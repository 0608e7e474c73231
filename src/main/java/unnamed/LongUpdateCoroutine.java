/*
 * A two-argument suspend block that stores its Long value into a ScopeProvider under one of two
 * keys. Variant 0 writes CoroutineScopeHolder.firstLongKey and any other variant writes
 * secondLongKey. apply builds a fresh instance through create, which binds the provider as scope,
 * then runs invokeSuspend on it at once, so the write is done before apply returns.
 */
package unnamed;

public final class LongUpdateCoroutine extends SuspendBlock implements ScaleRecordRepository {
    public final int variant;
    public final Long value;
    /**
     * Only create sets this field. invokeSuspend calls put on it, so it must run on an instance
     * made by create; on any other instance scope is null and put throws.
     */
    public Object scope;

    @Override // unnamed.ScaleRecordRepository
    public final Object apply(Object obj, Object obj2) {
        ScopeProvider provider = (ScopeProvider) obj;
        Continuation2 continuation = (Continuation2) obj2;
        switch (this.variant) {
            case 0:
                ((LongUpdateCoroutine) create(provider, continuation)).invokeSuspend(VoidResult.INSTANCE);
                return VoidResult.INSTANCE;
            default:
                ((LongUpdateCoroutine) create(provider, continuation)).invokeSuspend(VoidResult.INSTANCE);
                return VoidResult.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                ResultUtil.throwIfFailed(result);
                ((ScopeProvider) this.scope).put(CoroutineScopeHolder.firstLongKey, this.value);
                return VoidResult.INSTANCE;
            default:
                ResultUtil.throwIfFailed(result);
                ((ScopeProvider) this.scope).put(CoroutineScopeHolder.secondLongKey, this.value);
                return VoidResult.INSTANCE;
        }
    }

    public LongUpdateCoroutine(Long l, Continuation2 continuation2, int i) {
        super(2, continuation2);
        this.variant = i;
        this.value = l;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // The copy keeps variant 0 and turns any other variant into 1. Both values pick the same
        // key as the original, so the copy writes where the original would.
        switch (this.variant) {
            case 0:
                LongUpdateCoroutine longUpdateCoroutine = new LongUpdateCoroutine(this.value, continuation2, 0);
                longUpdateCoroutine.scope = obj;
                return longUpdateCoroutine;
            default:
                LongUpdateCoroutine longUpdateCoroutine2 = new LongUpdateCoroutine(this.value, continuation2, 1);
                longUpdateCoroutine2.scope = obj;
                return longUpdateCoroutine2;
        }
    }
}
