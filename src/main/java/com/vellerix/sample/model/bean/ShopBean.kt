package com.vellerix.sample.model.bean

import com.vellerix.sample.model.room.ShopEntity
import kotlin.math.min

data class ShopBean(
    val id: Long,
    val name: String,
    val displayIndex: Int,
    val box: List<Int>,
    val g: Int?,
    val goods: List<GoodsBean>,
) {
    /**
     * The smaller of [g] and [another], ignoring whichever is null.
     */
    fun minWith(another: Int?): Int? {
        // Returns null only when both are null. For example, g = 3 and another = null gives 3.
        if (g != null && another != null) {
            return min(g, another)
        } else if (g != null) {
            return g
        } else if (another != null) {
            return another
        }
        return null
    }

    companion object {
        /** The bean of a stored shop row and its goods; the box column holds the ids comma-joined. */
        fun create(entity: ShopEntity, goods: List<GoodsBean>) = ShopBean(
            entity.id,
            entity.name ?: "",
            entity.displayIndex,
            entity.box?.split(",")?.mapNotNull { it.toIntOrNull() } ?: emptyList(),
            entity.g,
            goods,
        )
    }
}
