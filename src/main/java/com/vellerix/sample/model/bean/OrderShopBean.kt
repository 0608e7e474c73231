/*
 * Holds one shop's part of an order. fromEntity copies the stored row's ids and sync flag and
 * starts with no goods, which callers can replace through the mutable orderGoods field.
 */
package com.vellerix.sample.model.bean

import com.vellerix.sample.model.room.OrderGoodsEntity
import com.vellerix.sample.model.room.OrderShopEntity

data class OrderShopBean(
    val idloc: Long,
    val id: Long,
    val oid: Long,
    val sid: Long,
    var sync: Byte = 0,
    var orderGoods: List<OrderGoodsEntity> = emptyList(),
) {
    companion object {
        fun fromEntity(entity: OrderShopEntity): OrderShopBean {
            return OrderShopBean(
                idloc = entity.idloc,
                id = entity.id,
                oid = entity.oid,
                sid = entity.sid,
                sync = entity.sync,
                orderGoods = listOf(),
            )
        }
    }
}
