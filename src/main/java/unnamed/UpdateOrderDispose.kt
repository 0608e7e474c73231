package unnamed

/**
 * 更新订单 dispose 状态的实现
 */
private suspend fun updateOrderDispose(
    repository: OrderRepository,
    fk: Long,
    sk: Long,
    currentTime: Long,
) {
    // currentTime is passed through unchanged, and the DAO matches on fk and sk.
    repository.getOrderDao().updateDispose(fk, sk, currentTime)
}
