/*
 * Declares Room reads and writes for the goods table. Each read comes both as a Flow, which Room
 * re-runs when goods changes, and as a one-shot suspend call.
 */
package com.vellerix.sample.model.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface GoodsDao {

    @Query("SELECT * FROM goods")
    fun getAllGoods(): Flow<List<GoodsEntity>>

    @Query("SELECT * FROM goods")
    suspend fun getAllGoodsOnce(): List<GoodsEntity>

    @Query("SELECT * FROM goods WHERE id = :id")
    fun getGoods(id: Long): Flow<GoodsEntity?>

    /**
     * Rows with a null shopId never match, because NULL = value is not true in SQL.
     */
    @Query("SELECT * FROM goods WHERE shopId = :shopId")
    suspend fun getGoodsByShopIdOnce(shopId: Long): List<GoodsEntity>

    @Query("SELECT * FROM goods WHERE shopId = :shopId")
    fun getGoodsByShopId(shopId: Long): Flow<List<GoodsEntity>>

    // 批量：多个 shopId 取商品（一次查询）
    @Query("SELECT * FROM goods WHERE shopId IN (:shopIds)")
    suspend fun getGoodsByShopIdsOnce(shopIds: List<Long>): List<GoodsEntity>

    /**
     * REPLACE makes an insert with an existing id overwrite that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(goods: GoodsEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(goodsList: List<GoodsEntity>)

    /**
     * Empties the whole goods table, whatever the shopId.
     */
    @Query("DELETE FROM goods")
    suspend fun deleteAll()
}
