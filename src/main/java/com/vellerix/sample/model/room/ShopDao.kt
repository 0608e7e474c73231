/*
 * Declares shop table access: single and bulk insert, deleting every row, and reads filtered by fk
 * or by id, as a Flow or one-shot.
 */
package com.vellerix.sample.model.room

import kotlinx.coroutines.flow.Flow

public interface ShopDao {
    public suspend fun insert(shop: ShopEntity)

    public suspend fun insertAll(shops: List<ShopEntity>)

    public suspend fun deleteAll()

    public fun getShopsByFk(fk: Long): Flow<List<ShopEntity>>

    public suspend fun getShopsByFkOnce(fk: Long): List<ShopEntity>

    public fun getShop(id: Long): Flow<ShopEntity?>
}
