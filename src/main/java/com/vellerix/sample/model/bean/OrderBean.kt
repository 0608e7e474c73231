/*
 * Holds one order's display state and reports how long it has been since its last sampling, either
 * until disposal or until now. fromEntity copies the stored columns and leaves shops, the pending
 * flag and the disposer name for callers to fill.
 */
package com.vellerix.sample.model.bean

import com.vellerix.sample.model.room.OrderEntity
import java.util.Calendar

class OrderBean(
    val idloc: Long,
    val id: Long,
    val fk: Long,
    val day: Int,
    val meal: Byte,
    var timeSampleLast: Short,
    var uidDispose: Long,
    var timeDispose: Long,
    var num: Short = 0,
    var sync: Byte = 0,
    var orderShops: List<OrderShopBean>? = null,
    var isPendingDispose: Boolean = false,
    var sampleName: String = "",
    var disposeUserName: String? = null,
) {
    /**
     * Time elapsed since the last sampling time (HHMM on [day]) until disposal,
     * or until now when the order has not been disposed.
     */
    fun getDurationText(): String {
        // timeSampleLast is HHMM, so 1130 gives hour 11 and minute 30.
        val hour = timeSampleLast / 100
        val minute = timeSampleLast % 100
        // day is read as YYYYMMDD; Calendar months are zero-based, hence the minus one, and
        // seconds and milliseconds are cleared so the start is exact.
        val calendar = Calendar.getInstance().also { c ->
            c.set(day / 10000, day % 10000 / 100 - 1, day % 100, hour, minute, 0)
            c.set(Calendar.MILLISECOND, 0)
        }
        // Disposal counts only when both a disposer id and a positive time are set; otherwise the
        // clock runs to now.
        if (uidDispose != 0L && timeDispose > 0) {
            val hours = timeDispose - calendar.timeInMillis
            // An elapsed time of 5,400,000 ms prints "1时30分": whole hours, then the minutes left
            // over.
            return "${hours / 3600000}时${hours % 3600000 / 60000}分"
        } else {
            val hours = System.currentTimeMillis() - calendar.timeInMillis
            return "${hours / 3600000}时${hours % 3600000 / 60000}分"
        }
    }

    fun hasOrderShops() = orderShops != null

    companion object {
        fun fromEntity(entity: OrderEntity): OrderBean {
            return OrderBean(
                idloc = entity.idloc,
                id = entity.id,
                fk = entity.fk,
                day = entity.day,
                meal = entity.meal,
                timeSampleLast = entity.timeSampleLast,
                uidDispose = entity.uidDispose,
                timeDispose = entity.timeDispose,
                num = entity.num,
                sync = entity.sync,
                orderShops = null,
                isPendingDispose = false,
                sampleName = entity.sampleName,
                disposeUserName = null,
            )
        }
    }
}
