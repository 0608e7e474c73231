package unnamed

/**
 * 更新订单 dispose 状态的实现
 */
suspend fun updateOrderDispose(
    repository: OrderRepository,
    idloc: Long,
    uidDispose: Long,
    currentTime: Long,
) {
    // currentTime is passed through unchanged, and the DAO matches on the order's idloc.
    repository.getOrderDao().updateDispose(idloc, uidDispose, currentTime)
}
