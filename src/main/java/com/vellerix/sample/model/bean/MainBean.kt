/*
 * Holds a user's profile fields, meal time windows, shops and orders. Callers can look up an order
 * by day and meal, or promote one to the current order while the history list is updated to match.
 */
package com.vellerix.sample.model.bean

import unnamed.BaseBean

data class MainBean(
    val uid: Long?,
    val udid: Long?,
    val wid: Long?,
    val perm: Int?,
    val job: Byte?,
    val id: Long?,
    val name: String?,
    val g: Int?,
    val box: List<Int>,
    var meals: MutableList<MealBean>,
    val shops: List<ShopBean>,
    val label: Byte?,
    val tag: Byte?,
    var currentOrderBean: OrderBean? = null,
    var historyOrderBeans: MutableList<OrderBean>? = null, // 历史订单集合
    var pendingDisposeOrderBean: OrderBean? = null // 异常订单
) : BaseBean(uid, udid, wid, perm, job, id, name) {

    /** The current order's last sample time (HHMM), as the sample screen reads it. */
    val sampleTime: Long? get() = currentOrderBean?.timeSampleLast?.toLong()

    /**
     * An empty meals list is replaced with three windows written as hours*100+minutes, e.g. 9 *
     * 100 + 30 is 930, covering 0 to 930, 931 to 1430 and 1431 to 2359.
     */
    init {
        if (meals.isEmpty()) {
            meals = mutableListOf(
                MealBean(1.toByte(), 0, 9 * 100 + 30),
                MealBean(2.toByte(), 9 * 100 + 31, 14 * 100 + 30),
                MealBean(4.toByte(), 14 * 100 + 31, 23 * 100 + 59)
            )
        }
    }

    /**
     * Checks the current order, then the pending one, then history, and returns the first order
     * that matches both day and meal, or null when none match or history is null.
     */
    fun findOrder(day: Int, meal: Byte): OrderBean? {
        // 当前订单
        currentOrderBean?.takeIf { it.day == day && it.meal == meal }?.let {
            return it
        }

        // 异常订单
        pendingDisposeOrderBean?.takeIf { it.day == day && it.meal == meal }?.let {
            return it
        }

        // 历史订单
        return historyOrderBeans?.find { it.day == day && it.meal == meal }
    }

    /**
     * When historyOrderBeans is null only currentOrderBean changes; otherwise the old current
     * order goes to index 0, replacing the first entry when their idloc values match.
     */
    fun switchCurrentOrder(nextOrder: OrderBean) {
        // 把当前订单改为历史订单
        historyOrderBeans?.let { list ->
            currentOrderBean?.let { currentOrderBean ->
                if (list.isNotEmpty() && list[0].idloc == currentOrderBean.idloc) {
                    // idloc相同则替换第一条历史订单
                    list[0] = currentOrderBean
                } else {
                    // 否则把之前旧的订单放到前面
                    list.add(0, currentOrderBean)
                }
            }

            // 新的当前订单从历史订单中移除
            list.remove(nextOrder)
        }

        currentOrderBean = nextOrder
    }
}
