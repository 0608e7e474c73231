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
    private val orderId: Long?,
    private val retryCount: Int,
    private val kind: Byte,
    private val scope: CoroutineScope,
    private val live1: MutableState<Any?>,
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
        // Nothing happens when the bean has no order data.
        if (bean.getOrderData() == null) return

        // From here orderId must be non-null; null throws NullPointerException.
        val progressListener = orderId!!
        val historical = withContext(
            Dispatchers.IO,
            OrderLookupCoroutine(repository, progressListener, retryCount, kind, null)
        )

        var freshlyFetched: OrderBean? = historical

        // The fallback fetch runs only when the lookup returns null.
        if (freshlyFetched == null) {
            freshlyFetched = withContext(
                Dispatchers.IO,
                OrderSaveCoroutine(repository, progressListener, retryCount, kind, null, null)
            )
        }

        // The result, which may still be null, is set on the bean and saved before result handling
        // starts.
        bean.setCurrentOrderBean(freshlyFetched)
        repository.saveOrder(freshlyFetched)

        val alive = scope
        val warmScope = alive

        // Launched into scope without waiting, so invoke can return before result handling runs.
        warmScope.launch(
            block = OrderResultCoroutine(
                bean, freshlyFetched,
                live1, live2, live3, live4, live5,
                alive, live6, live7, live8, live9, live10,
                repository, null
            )
        )
    }
}
