/*
 * Lets Kotlin's coroutine machinery drive the project's Continuation2-based suspend blocks. The
 * library calls the final create with a plain Continuation, which is wrapped by Continuation2.of
 * and handed to the subclass's abstract create, so subclasses only ever see Continuation2.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Join (not first-commit code): kotlin's SuspendLambda, which Kotlin source cannot name, under the
 * name the Java suspend blocks extend; their {@code create} takes and gives a {@link Continuation2}.
 */
public abstract class SuspendBlock extends SuspendLambda implements Continuation2 {
    protected SuspendBlock(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    public abstract Continuation2 create(Object value, Continuation2 completion);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation create(Object value, Continuation completion) {
        return create(value, Continuation2.of(completion));
    }
}
