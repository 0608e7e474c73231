/*
 * Collects every pending local change for one user (new goods, modified goods, deleted orders,
 * shops and goods, and disposals), sends it to the server as one BatchAddOrderData request through
 * the repository's uploader, and on success writes the returned server ids back into the local
 * rows. Rows with id 0 are treated as not yet on the server, so new goods are split three ways.
 * Goods under a new shop of a new order go as whole new orders. Goods under a new shop of a
 * server-known order go as shop additions. Goods under a server-known shop go as goods additions.
 * The entities sent in each group are kept in addedOrders, addedOrderShops, ossShops and ogsGoods,
 * so that the response's nested id lists can be paired with them by position. Local deletes and
 * sync flags are applied only after the server accepts the batch.
 */
package unnamed

import android.util.Log
import com.vellerix.sample.model.BatchAddOrderData
import com.vellerix.sample.model.BatchAddOrderGoods
import com.vellerix.sample.model.BatchAddOrderItem
import com.vellerix.sample.model.BatchAddOrderResponse
import com.vellerix.sample.model.BatchAddOrderShop
import com.vellerix.sample.model.DisposeItem
import com.vellerix.sample.model.OgsAddItem
import com.vellerix.sample.model.OgsSetItem
import com.vellerix.sample.model.OssAddItem
import com.vellerix.sample.model.room.OrderEntity
import com.vellerix.sample.model.room.OrderGoodsEntity
import com.vellerix.sample.model.room.OrderShopEntity

/**
 * Works on the data of a single userId. The repository supplies the three DAOs and the uploader
 * that the upload uses.
 */
class BatchAddOrderUploadCoroutine (
    private val repository: OrderRepository,
    private val userId: Long
    ) {
    /**
     * Returns a ToastEvent with a message and a success flag; ("", true) means the batch was
     * accepted. Every local read happens before the request is sent. No local row is written
     * unless the result is a ServiceSuccess whose response has ok equal to 1. Any exception, from
     * a DAO or from a cast, is turned into a failed ToastEvent by the catch at the end.
     */
    suspend fun upload(): ToastEvent {

        try {
            val orderGoodsDao = repository.orderGoodsDao
            val orderShopDao = repository.orderShopDao
            val orderDao = repository.orderDao

            // 1. 数据准备
            val orders = orderGoodsDao.getUnuploadedOrderGoods(userId)

            val modifyGoods = orderGoodsDao.getModifiedOrderGoods(userId)

            // Only the goods queries are filtered by userId; disposals, deleted orders and deleted
            // shops are read without it.
            val disposes = orderDao.getUnuploadedDisposes()

            val deleteOrderIds = orderDao.getDeletedOrderIds()

            val deletedShopIds = orderShopDao.getUnuploadedDeletedOrderShopIds()

            val deletedGoodsIds = orderGoodsDao.getUnuploadedDeletedOrderGoodsIds(userId)

            // When nothing of the six kinds is pending, it returns a failed toast and never calls
            // the server.
            if (orders.isEmpty() && deleteOrderIds.isEmpty() &&
                modifyGoods.isEmpty() && disposes.isEmpty() &&
                deletedShopIds.isEmpty() && deletedGoodsIds.isEmpty()) {

                return ToastEvent("无新增留样数据、销毁记录和删除数据", false)
            }

            // These start empty so that a group with no content can be sent as null through
            // ifEmpty when the request is built.
            var updateOrderList: List<BatchAddOrderItem> = emptyList()
            var ossAddList: List<OssAddItem> = emptyList()
            var ogsAddList: List<OgsAddItem> = emptyList()
            var ogsSetList: List<OgsSetItem> = emptyList()
            // 已提交的数据，按提交顺序与返回的服务端 id 对应
            var addedOrders: List<OrderEntity>? = null
            // These stay null when their group was not built, and the matching response group is
            // then skipped.
            var addedOrderShops: List<OrderShopEntity>? = null
            var ossShops: List<OrderShopEntity>? = null
            var ogsGoods: List<OrderGoodsEntity>? = null

            // 2. 组装新店铺数据
            if (orders.isNotEmpty()) {
                // A goods row's osid holds its shop's idloc. distinct keeps each shop to one entry
                // in the lookup.
                val shopIdlocs = orders.map {
                    it.osid
                }.distinct()
                val shops = orderShopDao.getOrderShopsByIdlocs(shopIdlocs)

                // Shops with a server id already exist remotely, so their goods are sent as plain
                // goods additions (ogsAddList).
                val updateShops = shops.filter { it.id > 0 }
                val updateShopIdlocs = updateShops.map { it.idloc }.toSet()

                val newShopGoods = mutableListOf<OrderGoodsEntity>()
                val updateShopGoods = mutableListOf<OrderGoodsEntity>()
                // A goods row whose osid matches no fetched shop also lands in newShopGoods. No
                // shop below refers to it, so it is not sent.
                orders.forEach { goods ->
                    if (updateShopIdlocs.contains(goods.osid)) {
                        updateShopGoods.add(goods)
                    } else {
                        newShopGoods.add(goods)
                    }
                }

                if (newShopGoods.isNotEmpty()) {
                    val newShopIdlocs = shops.filter { it.id == 0L }.map { it.idloc }.toSet()

                    // Only shops without a server id are considered here. A shop's oid holds its
                    // order's idloc.
                    val newShops = shops.filter { it.id == 0L }

                    val orderIdlocs = newShops.map {
                        it.oid
                    }.distinct()

                    val shopOrders = orderDao.getOrdersByIdlocs(orderIdlocs)

                    // Orders without a server id are sent whole, with their shops and goods nested
                    // inside. Orders with a server id only get the new shops added (ossAddList).
                    val newOrders = shopOrders.filter { it.id == 0L }

                    val updateOrders = shopOrders.filter { it.id > 0 }

                    if (newOrders.isNotEmpty()) {
                        val newOrderIdlocs = newOrders.map { it.idloc }.toSet()
                        val newOrderShops = newShops.filter { newOrderIdlocs.contains(it.oid) }
                        // Keeps exactly the orders that the mapNotNull below does not drop: those
                        // having at least one new shop with goods. It keeps them in the same
                        // sequence, so response entry i belongs to addedOrders[i]. Example: new
                        // orders A, B, C where B has no goods give both lists as [A, C], and
                        // response entry 1 is C.
                        addedOrders = newOrders.filter { order -> newOrderShops.any { shop -> shop.oid == order.idloc && newShopGoods.any { it.osid == shop.idloc } } }
                        updateOrderList = newOrders.mapNotNull { order ->
                            val orderShops = newOrderShops.filter { it.oid == order.idloc }
                            // Shops of this order that have no new goods are dropped. If all of an
                            // order's shops are dropped, the order itself is dropped.
                            val shopItems = orderShops.mapNotNull { shop ->
                                val shopGoods = newShopGoods.filter { it.osid == shop.idloc }
                                if (shopGoods.isEmpty()) {
                                    null
                                } else {
                                    BatchAddOrderShop(
                                        null,
                                        shop.sid,
                                        shopGoods.map { goods ->
                                            BatchAddOrderGoods(null, goods.gid, goods.name, goods.g, goods.time, goods.uid)
                                        }
                                    )
                                }
                            }
                            if (shopItems.isEmpty()) {
                                null
                            } else {
                                val orderShopIdlocs = orderShops.map { it.idloc }
                                val orderGoods = newShopGoods.filter { orderShopIdlocs.contains(it.osid) }
                                // maxOf throws on an empty list, hence the guard. Example: goods
                                // with time 3 and 7 give a maxTime of 7; uid is
                                // taken from the first goods only.
                                val maxTime: Short = if (orderGoods.isNotEmpty()) orderGoods.maxOf { it.time } else 0
                                BatchAddOrderItem(
                                    null,
                                    order.meal,
                                    order.day,
                                    order.fk,
                                    orderGoods.firstOrNull()?.uid ?: 0L,
                                    maxTime,
                                    shopItems
                                )
                            }
                        }
                        // Holds every new shop of the new orders, including those without goods.
                        // The response matching filters it again per order.
                        addedOrderShops = newOrderShops
                    }

                    if (updateOrders.isNotEmpty()) {
                        val updateOrderIdlocs = updateOrders.map { it.idloc }.toSet()
                        val updateOrderShops = newShops.filter { updateOrderIdlocs.contains(it.oid) }
                        val orderMap = updateOrders.associateBy { it.idloc }
                        // Uses the same condition as the mapNotNull below (parent order found and
                        // at least one goods), so ossShops[j] lines up with ossAddList[j] and with
                        // entry j of response group 2.
                        ossShops = updateOrderShops.filter { shop -> orderMap[shop.oid] != null && newShopGoods.any { it.osid == shop.idloc } }
                        // Each added shop refers to its parent by the order's server id, not its
                        // local idloc.
                        ossAddList = updateOrderShops.mapNotNull { shop ->
                            val order = orderMap[shop.oid]
                            if (order == null) {
                                null
                            } else {
                                val shopGoods = newShopGoods.filter { it.osid == shop.idloc }
                                if (shopGoods.isEmpty()) {
                                    null
                                } else {
                                    OssAddItem(
                                        order.id,
                                        shop.sid,
                                        shopGoods.map { goods ->
                                            BatchAddOrderGoods(null, goods.gid, goods.name, goods.g, goods.time, goods.uid)
                                        }
                                    )
                                }
                            }
                        }
                    }
                }

                if (updateShopGoods.isNotEmpty()) {
                    val updateShopMap = updateShops.associateBy { it.idloc }
                    // Every goods row here came from a shop in updateShopIdlocs, so the lookup
                    // always finds a shop. ogsAddList therefore pairs one-to-one with ogsGoods for
                    // response group 3.
                    ogsAddList = updateShopGoods.mapNotNull { goods ->
                        val shop = updateShopMap[goods.osid]
                        if (shop == null) {
                            null
                        } else {
                            OgsAddItem(shop.id, goods.gid, goods.name, goods.g, goods.time, goods.uid)
                        }
                    }
                    ogsGoods = updateShopGoods
                }
            }

            // Modified goods are sent with their own server id and the server id of their shop,
            // which is looked up again here. Goods whose shop is not found are left out of
            // ogsSetList.
            if (modifyGoods.isNotEmpty()) {
                val modifyShopIdlocs = modifyGoods.map { it.osid }.distinct()
                val modifyShops = orderShopDao.getOrderShopsByIdlocs(modifyShopIdlocs)
                val modifyShopMap = modifyShops.associateBy { it.idloc }
                ogsSetList = modifyGoods.mapNotNull { goods ->
                    val shop = modifyShopMap[goods.osid]
                    if (shop == null) {
                        null
                    } else {
                        OgsSetItem(goods.id, shop.id, goods.gid, goods.name, goods.g, goods.time, goods.uid)
                    }
                }
            }

            // Each disposal is sent with the order row's id as id, together with its dispose user
            // and dispose time.
            val disposeList = if (disposes.isEmpty()) null else disposes.map {
                    dispose-> DisposeItem(id = dispose.id, uid = dispose.uidDispose, time = dispose.timeDispose)
            }

            // 3. 构建请求数据
            val request = BatchAddOrderData(
                update_orders = updateOrderList,
                delete_orders = deleteOrderIds,
                delete_osds = deletedShopIds,
                delete_ogs = deletedGoodsIds,
                disposeList = disposeList,
                update_osds = ossAddList.ifEmpty { null },
                update_ogs = ogsAddList.ifEmpty { null },
                update_olds = ogsSetList.ifEmpty { null}
            )
            // Logs the full request as JSON at debug level before sending.
            Log.d("BatchAddOrder", "请求数据: ${NetworkClient.toJson(request)}")

            // 4. 发送请求
            val uploader = repository.uploader
            // Only ServiceSuccess and ServiceException are handled. Any other result falls through
            // to the generic failure at the end.
            val result = uploader.upload(request)

            if (result is ServiceSuccess) {
                // If data is some other type, this cast throws, and the catch below reports it as
                // an upload exception.
                val response = result.data as BatchAddOrderResponse
                // The server reports whether it took the batch in ok; a refused batch stays pending.
                if (response.ok != 1.toByte()) {
                    return ToastEvent(response.msg ?: "上传失败", false)
                }
                // The data is a positional list of groups: index 0 holds new orders, index 1 holds
                // new shops under existing orders, and index 2 holds new goods under existing
                // shops. Missing trailing groups are skipped by the size checks.
                val resultLists = response.`data`

                if (resultLists != null && resultLists.size >= 1) {
                    // 第 1 组：新订单，每项为 [订单 id, [[店铺 id, [商品 id...]]...]]
                    val orderResults = resultLists[0] as? List<*>
                    // Local vals let the nullable vars be smart-cast after the null check.
                    val orderList = addedOrders
                    val orderShopList = addedOrderShops
                    if (orderResults != null && orderList != null && orderShopList != null) {
                        var i = 0
                        // Pairing stops at the shorter of the two lists, so extra entries on
                        // either side are ignored.
                        while (i < orderResults.size && i < orderList.size) {
                            val orderResult = orderResults[i] as? List<*>
                            if (orderResult != null && orderResult.size >= 2) {
                                // A missing, non-numeric or non-positive id falls back to 0 and is
                                // not stored. The order then keeps id 0 and stays unmarked.
                                val orderServerId = (orderResult[0] as? Number)?.toLong() ?: 0L
                                if (orderServerId > 0L) {
                                    orderDao.updateServerId(orderList[i].idloc, orderServerId)
                                    orderDao.updateSyncUploadedByIdloc(orderList[i].idloc)
                                }
                                val shopResults = orderResult[1] as? List<*>
                                if (shopResults != null) {
                                    // Rebuilds the shop list that was sent for this order: its new
                                    // shops that have goods in orders. Those goods are exactly the
                                    // ones that went into newShopGoods, so index j matches the
                                    // j-th shop in the request.
                                    val orderShops = orderShopList.filter { shop -> shop.oid == orderList[i].idloc && orders.any { it.osid == shop.idloc } }
                                    var j = 0
                                    while (j < shopResults.size && j < orderShops.size) {
                                        val shopResult = shopResults[j] as List<*>
                                        if (shopResult.isNotEmpty()) {
                                            // A shop's id is only stored when it is a positive
                                            // number. A bad id leaves the shop at 0, but its goods
                                            // ids are still applied.
                                            val shopServerId = (shopResult[0] as? Number)?.toLong()
                                            if (shopServerId != null && shopServerId > 0L) {
                                                orderShopDao.updateServerId(orderShops[j].idloc, shopServerId)
                                            }
                                            if (shopResult.size >= 2) {
                                                val goodsResults = shopResult[1] as? List<*>
                                                if (goodsResults != null) {
                                                    // Goods ids are paired by position with this shop's
                                                    // goods taken from orders, as they were sent.
                                                    val shopGoods = orders.filter {
                                                        it.osid == orderShops[j].idloc
                                                    }
                                                    var k = 0
                                                    while (k < goodsResults.size && k < shopGoods.size) {
                                                        val goodsServerId = (goodsResults[k] as? Number)?.toLong()
                                                        if (goodsServerId != null && goodsServerId > 0L) {
                                                            orderGoodsDao.updateServerId(shopGoods[k].idloc, goodsServerId)
                                                        }
                                                        k++
                                                    }
                                                }
                                            }
                                        }
                                        j++
                                    }
                                }
                            }
                            i++
                        }
                    }

                    // 第 2 组：已有订单下的新店铺，每项为 [店铺 id, [商品 id...]]
                    val shopList = ossShops
                    // Group 2 pairs entry j with ossShops[j], which was filtered to match the
                    // ossAddList items sent.
                    if (resultLists.size >= 2 && shopList != null) {
                        val shopResults = resultLists[1] as? List<*>
                        if (shopResults != null) {
                            var j = 0
                            while (j < shopResults.size && j < shopList.size) {
                                val shopResult = shopResults[j] as List<*>
                                if (shopResult.isNotEmpty()) {
                                    val shopServerId = (shopResult[0] as? Number)?.toLong()
                                    if (shopServerId != null && shopServerId > 0L) {
                                        orderShopDao.updateServerId(shopList[j].idloc, shopServerId)
                                    }
                                    if (shopResult.size >= 2) {
                                        val goodsResults = shopResult[1] as? List<*>
                                        if (goodsResults != null) {
                                            // Filtering orders keeps the goods in the same
                                            // sequence as newShopGoods, which was built by walking
                                            // orders in order. So goods id k belongs to
                                            // shopGoods[k].
                                            val shopGoods = orders.filter {
                                                it.osid == shopList[j].idloc
                                            }
                                            var k = 0
                                            while (k < goodsResults.size && k < shopGoods.size) {
                                                val goodsServerId = (goodsResults[k] as? Number)?.toLong()
                                                if (goodsServerId != null && goodsServerId > 0L) {
                                                    orderGoodsDao.updateServerId(shopGoods[k].idloc, goodsServerId)
                                                }
                                                k++
                                            }
                                        }
                                    }
                                }
                                j++
                            }
                        }
                    }

                    // 第 3 组：已有店铺下的新商品 id
                    val goodsList = ogsGoods
                    // Group 3 is a flat list of goods ids, paired by position with ogsGoods.
                    if (resultLists.size >= 3 && goodsList != null) {
                        val goodsResults = resultLists[2] as? List<*>
                        if (goodsResults != null) {
                            var k = 0
                            while (k < goodsResults.size && k < goodsList.size) {
                                val goodsServerId = (goodsResults[k] as? Number)?.toLong()
                                if (goodsServerId != null && goodsServerId > 0L) {
                                    orderGoodsDao.updateServerId(goodsList[k].idloc, goodsServerId)
                                }
                                k++
                            }
                        }
                    }
                }

                // Local deletes and sync flags run only after a success, so a failed or
                // thrown upload leaves these rows unchanged.
                if (deletedShopIds.isNotEmpty()) {
                    // Shop and goods rows whose deletions were sent are removed locally only now,
                    // so they are never dropped before the server has seen them.
                    orderShopDao.deleteByIds(deletedShopIds)
                }

                if (deletedGoodsIds.isNotEmpty()) {
                    orderGoodsDao.deleteByIds(deletedGoodsIds)
                }

                if (modifyGoods.isNotEmpty()) {
                    // All modified goods are marked uploaded by their local idloc.
                    orderGoodsDao.updateSyncUploadedByIdlocs(modifyGoods.map { it.idloc })
                }

                if (deleteOrderIds.isNotEmpty()) {
                    // The server dropped these emptied orders: they lose its id, so they are not
                    // sent again (a new sample sends the order anew).
                    orderDao.getAll().filter { it.id in deleteOrderIds }.forEach { orderDao.updateServerId(it.idloc, 0) }
                }

                if (disposes.isNotEmpty()) {
                    // Disposals are marked by the order's server id, the same field sent as id.
                    orderDao.updateSyncUploadedByIds(disposes.map { it.id })
                }

                // An empty message with the flag true tells the caller that the upload succeeded.
                return ToastEvent("", true)
            } else if (result is ServiceException) {

                // The ServiceException's message is shown as is.
                return ToastEvent(result.message, false)
            }

            return ToastEvent("上传失败", false)

        } catch (e: Exception) {
            return ToastEvent("上传异常: ${e.message}", false)
        }
    }
}
