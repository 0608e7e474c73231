/*
 * Hand-built SuspendLambda state machine that runs request.execute with a
 * ConnectionStateCoroutine. The two-argument invoke creates a fresh copy via create and starts it
 * at label 0. A later resume reaches label 1 and returns execute's result. The file-level Suppress
 * lets the code call internal coroutine helpers such as throwOnFailure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class FetchCoroutine(
    private val owner: FetchHost,
    private val index: Int,
    completion: Continuation<Any?>?,
    val dispatcher: RequestHandler,
    val request: RequestExecutor,
    val forceRefresh: Boolean,
    val allowCache: Boolean
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    suspend operator fun invoke() {
        owner.loader.fetch(index)
    }

    /**
     * 0 before the first run, 1 once execute has been started, and anything else is rejected.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FetchCoroutine(owner, index, completion as Continuation<Any?>, dispatcher, request, forceRefresh, allowCache) as Continuation<Unit>

    /**
     * p1 must be a TaskScope, otherwise the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as TaskScope, p2 as Continuation<*>) as FetchCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(input: Result<Any?>): Any? {
        if (label != 0) {
            // A failed result is rethrown here, and a successful one is returned as the lambda's
            // result.
            if (label == 1) {
                input.throwOnFailure()
                return input.getOrNull()
            }
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        input.throwOnFailure()
        val connectionState = ConnectionStateCoroutine(null, dispatcher, request, allowCache, forceRefresh)
        // The label is set before execute so that a later resume with its result lands in the
        // label 1 branch.
        label = 1
        val executed = request.execute(forceRefresh, connectionState, this)
        val suspended = COROUTINE_SUSPENDED
        // If execute suspended, COROUTINE_SUSPENDED is passed up, and the result arrives later
        // through invokeSuspend.
        if (executed === suspended) return suspended
        return executed
    }
}
