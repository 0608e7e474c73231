/*
 * Inserts or updates an order-goods row for one order and goods pair and returns its id. It asks
 * the DAO for a deleted row matching osid and gid. If there is none, it inserts a new entity with
 * tag 0 and returns the insert result. If there is one, it copies that row with new g, time and
 * uid values and sync set to 1, updates it, and returns its idloc.
 */
package unnamed

import com.vellerix.sample.model.room.OrderGoodsEntity

internal class OrderGoodsUpsertJob(
    private val database: OrderRepository,
    private val orderSystemId: Long,
    private val goodsId: Long,
    private val shortValueA: Short,
    private val shortValueB: Short,
    private val longValueA: Long,
    private val longValueB: Long,
    private val stringValue: String
) {

    suspend fun run(): Long {
        val entity = database.getOrderGoodsDao().getDeletedByOsidAndGid(orderSystemId, goodsId)
        return if (entity == null) {
            val newEntity = OrderGoodsEntity(
                mainId = longValueB,
                osid = orderSystemId,
                gid = goodsId,
                name = stringValue,
                g = shortValueA,
                time = shortValueB,
                tag = 0,
                uid = longValueA
            )
            val id = database.getOrderGoodsDao().insert(newEntity)
            id
        } else {
            val isDeleted = 1.toByte()
            val copy = entity.copy(
                g = shortValueA,
                time = shortValueB,
                uid = longValueA,
                sync = isDeleted
            )
            database.getOrderGoodsDao().update(copy)
            copy.idloc
        }
    }
}
