/*
 * Returns the order-shop row for oid and sid as an OrderShopBean, inserting a fresh row when none
 * exists.
 */
package unnamed

import com.vellerix.sample.model.bean.OrderShopBean
import com.vellerix.sample.model.room.OrderShopEntity

class OrderShopQuery(
    val repository: OrderRepository,
    val oid: Long,
    val sid: Long
) : suspend (a00) -> OrderShopBean? {


    override suspend operator fun invoke(scope: a00): OrderShopBean? {
        // 调用includeDeleted方法查询所有记录（包括已删除的）
        val allOrderShop = repository.orderShopDao.getOrderShopByOidAndSidIncludeDeleted(oid, sid)
        return if (allOrderShop != null){
            // A row whose sync is 16 gets sync 64 written to the database, while the returned bean
            // carries sync 0. The stored value and the returned value therefore differ.
            if (allOrderShop.sync == 16.toByte()){
                repository.orderShopDao.updateSyncByIdloc(allOrderShop.idloc, 64)
                OrderShopBean.fromEntity(allOrderShop.copy(sync = 0))
            }else{
                OrderShopBean.fromEntity(allOrderShop)
            }
        }else{
            // The new entity is built from oid and sid only, so every other field takes
            // OrderShopEntity's defaults.
            val newOrderShop = OrderShopEntity(oid = oid, sid = sid)
            val newId = repository.orderShopDao.insert(newOrderShop)
            // The insert's returned row id is the local key (idloc) the entity built above lacks.
            OrderShopBean.fromEntity(newOrderShop.copy(idloc = newId))
        }


    }
}
