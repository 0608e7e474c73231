/*
 * Recomputes an order row's goods count, latest sample time and comma-joined sender names, then
 * writes them through orderDao.updateNumAndTimeSampleLast. The bean variant counts the goods
 * carried in the bean's shops when it has them; otherwise it queries orderGoodsDao the same way
 * updateLastOrderStats does for an entity. Both look up names among the users fetched by the
 * order's fk. Both return true when there are no goods and nothing is written, and false after
 * writing.
 */
package unnamed

import android.util.Log
import com.vellerix.sample.model.bean.OrderBean
import com.vellerix.sample.model.room.OrderEntity
import com.vellerix.sample.model.room.OrderGoodsEntity

suspend fun OrderRepository.updateLastOrderStatsFromBean(bean: OrderBean) : Boolean{
    // 订单带有店铺数据时，直接从其中的商品统计
    if (bean.hasOrderShops()) {
        val orderShops = bean.orderShops
        val shops = orderShops ?: emptyList()
        val goods = ArrayList<OrderGoodsEntity>()

        for (os in shops) {
            goods.addAll(os.orderGoods)
        }

        // The goods[0] seed below relies on this check, since the list is known to be non-empty
        // past it.
        if (goods.isEmpty()) return true

        // The count is narrowed to Short because that is the type passed to the DAO update.
        val num = goods.size.toShort()
        var maxTimeSampleLast = goods[0].time

        for (g in goods) {
            val t2 = g.time
            if (maxTimeSampleLast < t2) {
                maxTimeSampleLast = t2
            }
        }

        // toSet removes repeated senders while keeping first-seen order, and uid 0 is then
        // excluded: uids [5, 0, 5, 7] become [5, 7].
        val uidSet = goods.map { it.uid }.toSet()
        val uids = uidSet.toList().filter { uid -> uid != 0L }

        // --- 2. 一次打开查询用户信息 ---
        val users = getDatabase().getUserDao().getUsersByFk(bean.fk)
        val nameMap = users.associate { it.id to it.name }
        // Uids with no matching user are dropped, so names such as "a,b" can be fewer than the
        // uids.
        val nameList = uids.mapNotNull { uid -> nameMap[uid] }.joinToString(",")

        // --- 3. 更新 order 表 ---
            orderDao.value.updateNumAndTimeSampleLast(bean.idloc, num, maxTimeSampleLast, nameList)
            return false
    } else {
            // --- 1. 显式指定 Int 类型，避免类型歧义 ---
        val count: Int = orderGoodsDao.value.countByOrderId(bean.idloc).toInt()
        // A null maxTime falls back to the bean's existing timeSampleLast below.
        val maxTime: Short? = orderGoodsDao.value.getMaxTimeByOrderId(bean.idloc)

        Log.d("SampleRepository", "updateLastOrderStatsFromBean: --count = $count --maxTime = $maxTime")

        // --- 2. 如果 order_goods 表没数据，则跳过更新 ---
        // 这里退出外层协程
        if (count <= 0) return true

        // --- 3. 解决 Short 类型推断模糊问题 ---
        // 显式类型注解确保编译器知道结果是 Short
        val lastSampleTime: Short = maxTime ?: bean.timeSampleLast

        // --- 4. 批量获取发送者信息 ---
        val uids = orderGoodsDao.value.getUidsByOrderId(bean.idloc).filter { it != 0L }
        val users = getDatabase().getUserDao().getUsersByFk(bean.fk)
        val nameMap = users.associate { it.id to it.name }
        // Names follow the order and repetition of the uids the DAO returns, because no
        // deduplication is applied here.
        val senderStrList= uids.mapNotNull { nameMap[it] }.joinToString(",")

        // --- 5. 将更新最近消息至 order 表 ---
            orderDao.value.updateNumAndTimeSampleLast(bean.idloc, count.toShort(), lastSampleTime, senderStrList)
        return false
    }
}

internal suspend fun OrderRepository.updateLastOrderStats(lastOrder: OrderEntity) : Boolean{
    Log.d("SampleRepository", "updateLastOrderStats: $lastOrder" + "--lastOrder.num < 1 = ${lastOrder.num < 1}")
    // --- 2. 显式指定 Int 类型，避免类型歧义 ---
    val count: Int = orderGoodsDao.value.countByOrderId(lastOrder.idloc).toInt()
    // A null maxTime falls back to the entity's stored timeSampleLast.
    val maxTime: Short? = orderGoodsDao.value.getMaxTimeByOrderId(lastOrder.idloc)

    // --- 3. 解决 Short 类型推断模糊问题 ---
    // 显式类型注解确保编译器知道结果是 Short
    Log.d("SampleRepository", "--count = $count--maxTime = $maxTime")
    // 这里退出外层协程，如果 order_goods 表没数据，则跳过更新
    if (count <=0) return true
    // 这里用val就不报错
    val lastSampleTime: Short = maxTime ?: lastOrder.timeSampleLast

    // --- 4. 批量获取发送者信息 ---
    // 排除 uid 为 0 的发送者
    val uids = orderGoodsDao.value.getUidsByOrderId(lastOrder.idloc).filter { it != 0L }
    val users = getDatabase().getUserDao().getUsersByFk(lastOrder.fk)
    val nameMap = users.associate { it.id to it.name }
    val senderStrList= uids.mapNotNull { nameMap[it] }.joinToString(",")

    // --- 5. 将更新最近消息至 order 表 ---
        orderDao.value.updateNumAndTimeSampleLast(lastOrder.idloc, count.toShort(), lastSampleTime, senderStrList)
    // false tells the caller that the order row was updated.
    return false
}
