/*
 * Works out the countdown for today's order and publishes it to the owner's countdown holder. It
 * loads the order on the IO dispatcher and picks an hhmm target time, then turns that time and the
 * order day into a delay. Along the way it sets the shared MainBean's current order and adds that
 * order to the bean's history list. A missing order, or a target that is not positive, publishes
 * null instead.
 */
package unnamed

import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.bean.OrderBean
import com.vellerix.sample.model.room.OrderEntity
import com.vellerix.sample.model.room.OrderGoodsEntity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderSyncCoroutine(
    val owner: OrderSyncOwner,
    val orderId: Long,
    val flag: Byte,
    val bean: MainBean?
) : suspend (CoroutineScope) -> Unit {
    /** The form the config screen's effect launches it in: R8's continuation slot last. */
    constructor(owner: OrderSyncOwner, orderId: Long, flag: Byte, bean: MainBean?, completion: Continuation<*>?) : this(owner, orderId, flag, bean)

    /**
     * Lets an instance be passed wherever a suspend block taking a CoroutineScope is expected; the
     * scope itself is never read.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val channel = owner.countdown
        val repository = owner.repository
        val dateStr = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        // The lookup key is the device-local date as a yyyyMMdd integer, formatted with the
        // default locale.
        val dateKey = Integer.parseInt(dateStr)

        // With no order, the current order is cleared and null is sent instead of a countdown.
        val orderEntity = withContext(Dispatchers.IO, FindOrderTask(repository, orderId, dateKey, flag, null)) as OrderEntity?
        if (orderEntity == null) {
            bean?.currentOrderBean = null
            channel.value = null
            return
        }

        val orderBean = bean?.findOrder(orderEntity.day, orderEntity.meal)

        // The sources are tried in order. A positive timeSampleLast on the entity wins. Next comes
        // the latest goods time across all shops of the matching bean order. Only otherwise is the
        // value from OrderQueryTask used, and that query runs on the IO dispatcher.
        val targetNum: Short = when {
            orderEntity.timeSampleLast > 0 -> orderEntity.timeSampleLast
            orderBean != null && orderBean.hasOrderShops() -> {
                val shopList = orderBean.orderShops
                if (shopList == null) 0.toShort()
                else {
                    val allGoods = mutableListOf<OrderGoodsEntity>()
                    for (shop in shopList) {
                        allGoods.addAll(shop.orderGoods)
                    }
                    // No goods gives 0, which leads to null below.
                    if (allGoods.isEmpty()) 0.toShort()
                    else allGoods.maxOf { it.time }
                }
            }
            else -> (withContext(Dispatchers.IO, OrderQueryTask(repository, orderEntity.idloc, null, 1)) as Number).toShort()
        }

        if (targetNum > 0) {
            // The bean's own order object is reused when one is found, so the current order and
            // the history entry share one instance.
            val order = orderBean ?: OrderBean.fromEntity(orderEntity).also { it.setAdded(true) }
            bean?.currentOrderBean = order
            bean?.historyOrderBeans?.let { list ->
                if (!list.contains(order)) {
                    order.setAdded(true)
                    list.add(order)
                }
            }

            // targetNum is a time written as hhmm, the order date as yyyyMMdd
            val hour = targetNum.toInt() / 100
            val minute = targetNum.toInt() % 100
            val date = order.day
            val cal = Calendar.getInstance()
            cal.set(Calendar.YEAR, date / 10000)
            // Calendar months count from zero, so the MM part is reduced by one.
            cal.set(Calendar.MONTH, date % 10000 / 100 - 1)
            cal.set(Calendar.DAY_OF_MONTH, date % 100)
            cal.set(Calendar.HOUR_OF_DAY, hour)
            cal.set(Calendar.MINUTE, minute)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            // time left until 48 hours after that moment
            val delayMs = cal.timeInMillis + 172800000L - System.currentTimeMillis()
            channel.value = PendingOrder(order, delayMs)
        } else {
            channel.value = null
        }
    }
}
