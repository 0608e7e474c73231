/*
 * Order queries over the repository's DAOs; maxGoodsTime walks from the order to its shops to
 * their goods and returns the largest goods time.
 */
package unnamed

suspend fun OrderRepository.lastOrderByFk(orderFk: Long) = orderDao.getLastOrderByFk(orderFk)

suspend fun OrderRepository.maxGoodsTime(oid: Long): Short {
    val shops = orderShopDao.getOrderShopsByOids(listOf(oid))
    if (shops.isEmpty()) return 0
    val osids = shops.map { it.idloc }
    val goods = orderGoodsDao.getOrderGoodsByOsids(osids)
    // Needed because maxOf throws on an empty list.
    if (goods.isEmpty()) return 0
    return goods.maxOf { it.time }
}

suspend fun OrderRepository.markSyncUploaded(idloc: Long) {
    orderDao.updateSyncUploadedByIdloc(idloc)
}
