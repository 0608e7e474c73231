/*
 * A two-argument suspend lambda that runs one collect call on a Collectable and finishes with Unit
 * once that call completes. The variant field is fixed by which constructor is used: variant 0
 * first wraps the FlowTarget in a FlowSink, and variant 1 passes the FlowTarget straight through.
 * invoke builds a fresh copy through create and starts it with a successful Unit result. label
 * then records whether collect has already been started, so a resume lands on the finishing
 * branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class CollectFlowCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Set only by the constructors and carried into every copy by create, so a copy keeps the same
     * collect path as the original.
     */
    val variant: Int
    val collector: Collectable
    /**
     * 0 before collect starts and 1 after it; any other value on resume is rejected with
     * IllegalStateException.
     */
    var label: Int = 0
    val flow: FlowTarget

    // variant 0 wraps the target in a FlowSink before collecting
    constructor(flow: FlowTarget, collector: Collectable, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 0
        this.flow = flow
        this.collector = collector
    }

    // variant 1 collects straight into the target
    constructor(collector: Collectable, flow: FlowTarget, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 1
        this.collector = collector
        this.flow = flow
    }

    /**
     * The scope argument is ignored; the copy is built only from the stored fields and the new
     * continuation.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (variant) {
            0 -> CollectFlowCoroutine(flow, collector, completion as Continuation<Any?>)
            else -> CollectFlowCoroutine(collector, flow, completion as Continuation<Any?>)
        } as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TaskScope
        return (create(scope, p2 as Continuation<*>) as CollectFlowCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(input: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (variant == 0) {
            if (label == 0) {
                input.throwOnFailure()
                val sink = FlowSink(flow)
                label = 1
                val r = collector.collect(sink, this)
                // The label is already 1 here, so if collect suspends, the later resume goes to
                // the branch below, which only rethrows a failure.
                if (r === suspended) return suspended
                return Unit
            }
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            input.throwOnFailure()
            return Unit
        }
        if (label == 0) {
            input.throwOnFailure()
            label = 1
            val r = collector.collect(flow, this)
            if (r === suspended) return suspended
            return Unit
        }
        if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        input.throwOnFailure()
        return Unit
    }
}
