/*
 * Removes one goods entry, matched by gid, from the shop with the given sid in an in-memory order,
 * and mirrors the removal through the goods and shop DAOs. It then recounts the order's goods
 * total. If the shop or the goods entry isn't found, it returns false and changes nothing. A shop
 * left with no goods is dropped from both the order and its DAO.
 */
package unnamed

import com.vellerix.sample.model.bean.OrderBean

suspend fun DeleteOrderGoodsCoroutine(
    orderBean: OrderBean,
    orderDaoHolder: OrderRepository,
    shopId: Long,
    goodsId: Long
): Boolean {
    suspend fun deleteSelectedGoods(shopId: Long, goodsId: Long): Boolean {
        val targetShop = orderBean.shops?.find { it.sid == shopId }
        if (targetShop != null) {
            val goodsToDelete = targetShop.goods.find { it.gid == goodsId }
            if (goodsToDelete != null) {
                // 未同步的记录直接删除，已同步的只标记删除
                if (goodsToDelete.syncState == 0) {
                    orderDaoHolder.getOrderGoodsDao().deleteByIdloc(goodsToDelete.idloc)
                } else {
                    orderDaoHolder.getOrderGoodsDao().updateSyncDeletedByIdloc(goodsToDelete.idloc)
                }

                // This filter drops every entry whose gid matches, not only the one found above
                // and passed to the DAO.
                val updatedGoods = targetShop.goods.filter { it.gid != goodsId }
                targetShop.goods = ArrayList(updatedGoods)

                // 店铺下已没有商品时，连同店铺一起移除
                if (targetShop.goods.isEmpty()) {
                    if (targetShop.syncState == 0) {
                        orderDaoHolder.getOrderShopDao().deleteByIdloc(targetShop.idloc)
                    } else {
                        orderDaoHolder.getOrderShopDao().updateSyncDeletedByIdloc(targetShop.idloc)
                    }

                    val updatedShopsList = orderBean.shops?.filter { it.sid != shopId }
                    orderBean.shops = if (updatedShopsList != null) ArrayList(updatedShopsList) else null
                }

                // 重新统计商品总数
                var totalSelectedCount = 0
                // The total is the sum of goods across the remaining shops, so shops holding 2 and
                // 3 goods give 5. A null shops list gives 0.
                orderBean.shops?.forEach { shop ->
                    totalSelectedCount += shop.goods.size
                }

                // toShort keeps only the low 16 bits, so a count above 32767 wraps.
                orderBean.goodsCount = totalSelectedCount.toShort()

                return true
            }
        }
        return false
    }

    return deleteSelectedGoods(shopId, goodsId)
}
