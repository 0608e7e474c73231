package com.vellerix.sample.model.room

/**
 * 订单记录（本地编号 idloc，同步状态 sync 取 SyncStatus 的值）
 */
public data class OrderShopEntity(
    val idloc: Long = 0,
    val id: Long = 0,
    val oid: Long,
    val sid: Long,
    val sync: Byte = 0,
)
