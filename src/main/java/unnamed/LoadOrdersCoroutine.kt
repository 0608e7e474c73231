/*
 * Suspend lambda that opens the app database from the given Context, takes the order DAO's flow of
 * all orders and collects it with a CollectHandler bound to the MutableState. Each emitted list
 * therefore passes through that handler on its way to Compose state. There are two states: label 0
 * starts the collection and label 1 is the resume after collect returns. Both states finish with
 * Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.vellerix.sample.model.room.AppDatabase
import com.vellerix.sample.model.room.OrderEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import unnamed.SuspendLambda

class LoadOrdersCoroutine(
    val appContext: Context,
    val liveData: MutableState<List<OrderEntity>?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LoadOrdersCoroutine(appContext, liveData, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as LoadOrdersCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(input: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                input.throwOnFailure()
                val all = AppDatabase.Companion.getDatabase(appContext).getOrderDao().getAllFlow()
                // CollectHandler receives the state holder together with the selector 6; the flow
                // emits into this handler.
                val handler = CollectHandler(6, liveData)
                // Label moves to 1 before collect so that a suspended collection resumes into the
                // finishing branch instead of starting a second collection.
                label = 1
                val collected = all.collect(handler, this)
                if (collected === suspended) return suspended
            }
            1 -> {
                input.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
