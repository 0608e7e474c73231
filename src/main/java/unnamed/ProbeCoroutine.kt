/*
 * Suspend lambda taking a Boolean flag, with two paths chosen by variant. Variant 0 calls
 * ScaleRecordRepository.probe and returns a Pair of the outcome and the flag, turning any thrown
 * error into a ProbeFailure. Variant 1 fetches a value from the source and wraps it in a
 * SuccessResult. In both paths, when the flag is set, the attempt count is read from the source's
 * count source; otherwise the constructor's count is used. flag and result keep the argument and
 * the intermediate value across suspensions, while label records which call is pending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class ProbeCoroutine(
    val source: ScaleRecordRepository,
    val count: Int,
    completion: Continuation<Any?>?,
    val variant: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Holds the Boolean argument from create and is written back before each suspension so the
     * resumed branch can read it.
     */
    var flag: Boolean = false
    var label: Int = 0
    /**
     * Stores the failure (variant 0) or the fetched value (variant 1) while the count read is
     * suspended at label 2.
     */
    var result: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            0 -> ProbeCoroutine(source, count, completion as Continuation<Any?>, 0).also {
                it.flag = value as Boolean
            }
            else -> ProbeCoroutine(source, count, completion as Continuation<Any?>, 1).also {
                it.flag = value as Boolean
            }
        } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val value = p1 as Boolean
        return (create(value, p2 as Continuation<*>) as ProbeCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(input: Result<Any?>): Any? {
        return when (variant) {
            0 -> invokeFirst(input)
            else -> invokeSecond(input)
        }
    }

    private fun invokeFirst(input: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        var attempts = count
        val probed: Boolean
        var outcome: ProbeResult? = null
        var failure: Throwable? = null
        when (label) {
            0 -> {
                input.throwOnFailure()
                probed = flag
                try {
                    flag = probed
                    label = 1
                    val out = ScaleRecordRepository.probe(source, probed, this)
                    if (out === suspended) return suspended
                    outcome = out as ProbeResult
                } catch (e: Throwable) {
                    failure = e
                }
            }
            1 -> {
                probed = flag
                try {
                    input.throwOnFailure()
                    outcome = input.getOrNull() as ProbeResult
                } catch (e: Throwable) {
                    failure = e
                }
            }
            2 -> {
                probed = flag
                val error = result as Throwable
                // A failure of the count read itself is not caught and ends the coroutine with
                // that error.
                input.throwOnFailure()
                attempts = (input.getOrNull() as Number).toInt()
                // Label 2 is reached only when the flag was set, so a count of 3 gives
                // Pair(ProbeFailure(error, 3), true).
                return Pair(ProbeFailure(error, attempts), probed)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (failure != null) {
            // on failure the attempt count is re-read only when the flag is set
            if (probed) {
                val countSource = source.countSource()
                result = failure
                flag = probed
                label = 2
                val counted = countSource.readCount()
                if (counted === suspended) return suspended
                attempts = (counted as Number).toInt()
            }
            // Without the flag, attempts stays at count, so with count 0 a failure becomes
            // ProbeFailure(error, 0).
            outcome = ProbeFailure(failure, attempts)
        }
        return Pair(outcome, probed)
    }

    private fun invokeSecond(input: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        var attempts = count
        val fetched: Any?
        val shouldCount: Boolean
        when (label) {
            0 -> {
                input.throwOnFailure()
                shouldCount = flag
                flag = shouldCount
                label = 1
                fetched = source.fetch(this)
                if (fetched === suspended) return suspended
            }
            1 -> {
                shouldCount = flag
                input.throwOnFailure()
                fetched = input.getOrNull()
            }
            2 -> {
                val saved = result
                input.throwOnFailure()
                attempts = (input.getOrNull() as Number).toInt()
                // The first SuccessResult field is the fetched value's hash code, or 0 when the
                // value is null.
                return SuccessResult(saved?.hashCode() ?: 0, attempts, saved)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (shouldCount) {
            val countSource = source.countSource()
            result = fetched
            label = 2
            val counted = countSource.readCount()
            if (counted === suspended) return suspended
            attempts = (counted as Number).toInt()
        }
        return SuccessResult(fetched?.hashCode() ?: 0, attempts, fetched)
    }
}
