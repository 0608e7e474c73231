/*
 * Suspend lambda with two modes chosen by variant. Variant 1 takes an SqlConnection and asks
 * whether it is already in a transaction. If it is not, variant 1 runs an immediate transaction
 * whose body is a variant-0 copy of this class. Variant 0 receives the TransactionContext and
 * returns what ChangeTracker.collectSubclassMatches gives for it. The result is a set, and an
 * SQLException raised while starting or resuming the transaction becomes an empty set. input
 * carries the lambda argument from create into invokeSuspend and across the first suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.database.SQLException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class ObserverCoroutine(
    val repository: ChangeTracker,
    completion: Continuation<Any?>?,
    val variant: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Holds the argument passed to create; it is set to null before the transaction starts because
     * the label 2 branch no longer reads it.
     */
    var input: Any? = null
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val c = ObserverCoroutine(repository, completion as Continuation<Any?>, variant)
        c.input = value
        return c as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (variant) {
            0 -> (create(p1 as TransactionContext, p2 as Continuation<*>) as ObserverCoroutine)
                .invokeSuspend(Result.success(Unit))
            else -> (create(p1 as SqlConnection, p2 as Continuation<*>) as ObserverCoroutine)
                .invokeSuspend(Result.success(Unit))
        }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (variant == 0) {
            if (label == 0) {
                result.throwOnFailure()
                val p = input as TransactionContext
                label = 1
                val r = ChangeTracker.collectSubclassMatches(repository, p, this)
                if (r === suspended) return suspended
                return r
            }
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            result.throwOnFailure()
            // Resumed after collectSubclassMatches suspended; the value it resumed with becomes
            // the result.
            return result.getOrNull()
        }
        val connection: SqlConnection
        val inTransaction: Any?
        when (label) {
            0 -> {
                result.throwOnFailure()
                connection = input as SqlConnection
                input = connection
                label = 1
                inTransaction = connection.isInTransaction(this)
                if (inTransaction === suspended) return suspended
            }
            1 -> {
                connection = input as SqlConnection
                result.throwOnFailure()
                inTransaction = result.getOrNull()
            }
            // Resume after runInTransaction suspended: an SQLException failure gives an empty set,
            // while any other failure propagates.
            2 -> {
                try {
                    result.throwOnFailure()
                } catch (e: SQLException) {
                    return emptySet<Any?>()
                }
                return result.getOrNull() as Set<*>
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // an already open transaction reports no changes
        if (inTransaction as Boolean) return emptySet<Any?>()
        val changed = try {
            val mode = TransactionMode.IMMEDIATE
            // The transaction body is a variant-0 instance with no completion; its invoke casts
            // its first argument to TransactionContext.
            val block = ObserverCoroutine(repository, null, 0)
            input = null
            label = 2
            connection.runInTransaction(mode, block, this)
        } catch (e: SQLException) {
            return emptySet<Any?>()
        }
        if (changed === suspended) return suspended
        return changed as Set<*>
    }
}
