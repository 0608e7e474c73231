/*
 * Gives Kotlin's internal SuspendLambda a public supertype here; subclasses pass their arity and
 * completion continuation straight through to the library constructor and inherit its resume
 * machinery unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Join (not first-commit code): kotlin's internal SuspendLambda under a public project name, so the
 * first commit's hand-written Kotlin suspend lambdas (OrderSaveCoroutine, LoadOrdersCoroutine) can
 * extend it; Kotlin refuses a public class whose supertype is internal.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    protected SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
