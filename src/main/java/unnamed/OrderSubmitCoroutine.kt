/*
 * Saves a resample order and reports the result via coroutines launched on the given scope,
 * recording failures to the log.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState
import com.vellerix.sample.model.bean.GoodsBean
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.bean.ShopBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 重新留样：保存成功后在 coroutineScope 中处理结果；失败时记录错误并处理
suspend fun orderSubmit(mainBean: MainBean?, orderRepository: OrderRepository, shop: ShopBean, goods: GoodsBean, qty: Int, sampleType: Short, coroutineScope: CoroutineScope, value: MutableState<Any?>, coroutineTitle: String, coroutineMessage: String, coroutineSilent: Boolean, doneState: MutableState<Any?>, errorState: MutableState<Any?>, pendingState: MutableState<Any?>) {
    try {
        // With no bean or no current order the function returns quietly and launches nothing.
        val order = mainBean?.currentOrderBean ?: return
        val sid = shop.id
        val gid = goods.id
        // qty is narrowed to Short; values past its range wrap, e.g. 40000 becomes -25536.
        val ok = orderRepository.saveOrder(order, gid, qty.toShort(), sampleType, sid)
        // A false result from saveOrder launches nothing, so no success or error UI follows.
        if (ok) {
            coroutineScope.launch {
                showSubmitResult(value, coroutineTitle, qty, goods, coroutineMessage, shop, coroutineSilent, doneState, errorState, pendingState)
            }
        }
    } catch (e: Exception) {
        Log.e("Sample", "重新留样失败", e)
        // Only exceptions thrown by saveOrder or the field reads land here; the reporting runs as
        // a separate launched job.
        coroutineScope.launch {
            showResampleError(e, pendingState)
        }
    }
}
