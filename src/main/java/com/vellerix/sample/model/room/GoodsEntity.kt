/*
 * Room row of the goods table, keyed by id, with shopId defaulting to null.
 */
package com.vellerix.sample.model.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "goods")
data class GoodsEntity(
    @PrimaryKey
    val id: Long,
    val name: String?,
    val mark: Byte?,
    val shopId: Long? = null // 所属商店 FK，用于按商店取商品
)
