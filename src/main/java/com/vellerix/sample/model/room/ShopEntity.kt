package com.vellerix.sample.model.room

/**
 * 店铺信息
 */
data class ShopEntity(
    val id: Long,
    val name: String?,
    val box: String?,
    val g: Int?,
    val mark: Int,
    val displayIndex: Int = 0,
    val fk: Long? = null
)
