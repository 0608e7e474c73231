/*
 * Loads the order for fk, day and meal. It runs OrderLookupCoroutine on Dispatchers.IO and runs
 * OrderSaveCoroutine there too, but only when the lookup yields null. The chosen order becomes
 * bean.currentOrderBean and is saved through the repository. OrderResultCoroutine is then launched
 * in scope with all the states, and invoke does not wait for it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.bean.OrderBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderLoadCoroutine(
    private val bean: MainBean,
    private val repository: OrderRepository,
    private val fk: Long?,
    private val day: Int,
    private val meal: Byte,
    private val scope: CoroutineScope,
    private val orderState: MutableState<Any?>,
    private val live2: MutableState<Any?>,
    private val live3: MutableState<Any?>,
    private val live4: MutableState<Any?>,
    private val live5: MutableState<Any?>,
    private val live6: MutableState<Any?>,
    private val live7: MutableState<Any?>,
    private val live8: MutableState<Any?>,
    private val live9: MutableState<Any?>,
    private val live10: MutableState<Any?>,
) {
    suspend operator fun invoke() {
        // Without a bean id, nothing is loaded, and bean and every state stay untouched.
        if (bean.id == null) return

        // From here fk must be non-null; null throws NullPointerException.
        val canteen = fk!!
        val historical = withContext(
            Dispatchers.IO,
            OrderLookupCoroutine(repository, canteen, day, meal, null)
        )

        var freshlyFetched: OrderBean? = historical

        if (freshlyFetched == null) {
            freshlyFetched = withContext(
                Dispatchers.IO,
                OrderSaveCoroutine(repository, canteen, day, meal, null, null)
            )
        }

        // The bean is updated before the launch, so OrderResultCoroutine already sees the new
        // currentOrderBean.
        bean.currentOrderBean = freshlyFetched
        repository.saveOrder(freshlyFetched)

        // launch returns at once, so invoke completes before OrderResultCoroutine has run.
        scope.launch(
            block = OrderResultCoroutine(
                bean, freshlyFetched,
                orderState, live2, live3, live4, live5,
                scope, live6, live7, live8, live9, live10,
                repository, null
            )
        )
    }
}
