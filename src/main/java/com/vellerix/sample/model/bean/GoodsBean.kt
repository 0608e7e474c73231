/*
 * Holds one goods item's id, name and byte mark value.
 */
package com.vellerix.sample.model.bean

data class GoodsBean(
    val id: Long,
    val name: String,
    val mark: Byte,
)
