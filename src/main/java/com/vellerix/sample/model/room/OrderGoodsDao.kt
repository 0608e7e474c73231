/*
 * Declares Room queries over order_goods_dpm, whose rows belong to an order_shop_dpm row through
 * osid; that row in turn points to an order_dpm row through oid. Upload state lives in bits of
 * sync: bit 16 marks a row deleted and bit 32 marks it uploaded. A sync & 48 of 0 therefore
 * selects live rows still to upload, and a value of 16 selects deletions still to report. The
 * updateSyncDeleted methods keep the row and only set bit 16, while deleteByIdloc,
 * deleteByOsidAndGid, deleteByIds and deleteAll remove rows outright.
 */
package com.vellerix.sample.model.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface OrderGoodsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(orderGoods: OrderGoodsEntity): Long

    @Update
    suspend fun update(entity: OrderGoodsEntity)

    @Query("SELECT * FROM order_goods_dpm")
    suspend fun getAll(): List<OrderGoodsEntity>

    @Query("DELETE FROM order_goods_dpm WHERE idloc = :idloc")
    suspend fun deleteByIdloc(idloc: Long)

    @Query("DELETE FROM order_goods_dpm WHERE osid = :osid AND gid = :gid")
    suspend fun deleteByOsidAndGid(osid: Long, gid: Long)

    /**
     * Skips rows with bit 16 or 32 set, so a row already marked deleted or uploaded is not
     * returned. Other sync bits do not affect the match.
     */
    @Query("SELECT * FROM order_goods_dpm WHERE osid = :osid AND gid = :gid AND sync & 48=0")
    suspend fun getByOsidAndGid(osid: Long, gid: Long): OrderGoodsEntity?

    @Query("SELECT * FROM order_goods_dpm WHERE osid = :osid AND gid = :gid AND sync & 48=16")
    suspend fun getDeletedByOsidAndGid(osid: Long, gid: Long): OrderGoodsEntity?

    @Query("UPDATE order_goods_dpm SET sync = sync | 16 WHERE idloc = :idloc")
    suspend fun updateSyncDeletedByIdloc(idloc: Long)

    /**
     * OR-ing keeps the other bits, so repeating the call changes nothing. A row already carrying
     * bit 32 goes from 32 to 48, which neither the = 0 nor the = 16 queries select.
     */
    @Query("UPDATE order_goods_dpm SET sync = sync | 16 WHERE osid = :osid AND gid = :gid")
    suspend fun updateSyncDeletedByOsidAndGid(osid: Long, gid: Long)

    @Query("UPDATE order_goods_dpm SET id = :serverId WHERE idloc = :idloc")
    suspend fun updateServerId(idloc: Long, serverId: Long)

    /**
     * MAX yields null when the osid has no rows.
     */
    @Query("SELECT MAX(time) FROM order_goods_dpm WHERE osid = :osid")
    suspend fun getMaxTimeByOsid(osid: Long): Short?

    @Query("SELECT MAX(order_goods_dpm.time) FROM order_goods_dpm JOIN order_shop_dpm ON order_goods_dpm.osid = order_shop_dpm.idloc WHERE order_shop_dpm.oid = :oid")
    suspend fun getMaxTimeByOrderId(oid: Long): Short?

    /**
     * 获取未上传的商品 (sync & 48 == 0)
     */
    @Query("SELECT * FROM order_goods_dpm WHERE (sync & 48) = 0")
    suspend fun getUnuploadedOrderGoods(): List<OrderGoodsEntity>

    /**
     * 获取未上传的已删除商品 (sync & 48 == 16)
     */
    @Query("SELECT id FROM order_goods_dpm WHERE (sync & 48) = 16 AND id > 0")
    suspend fun getUnuploadedDeletedOrderGoodsIds(): List<Long>
    /** 批量标记商品为已上传 */
    @Query("UPDATE order_goods_dpm SET sync = sync | 32 WHERE idloc IN (:idlocs)")
    suspend fun updateSyncUploadedByIdlocs(idlocs: List<Long>)

    /**
     * 获取所有未上传的订单商品（通过 order_shop 和 order 表关联）
     */
    @Query("""
        SELECT og.* FROM order_goods_dpm og
        INNER JOIN order_shop_dpm os ON og.osid = os.idloc
        INNER JOIN order_dpm o ON os.oid = o.idloc
        WHERE (og.sync & 48) = 0
    """)
    /**
     * The inner joins keep only goods whose order_shop_dpm row and that row's order_dpm row both
     * exist. Only og.* is selected, so the joined tables add no columns.
     */
    suspend fun getModifiedOrderGoods(): List<OrderGoodsEntity>

    /**
     * 获取指定时间后更新的订单商品（通过 order_shop 和 order 表关联）
     */
    @Query("""
        SELECT og.* FROM order_goods_dpm og
        INNER JOIN order_shop_dpm os ON og.osid = os.idloc
        INNER JOIN order_dpm o ON os.oid = o.idloc
        WHERE og.strUpdatetime > :mainId
    """)
    /**
     * This overload filters on strUpdatetime against mainId instead of on sync, so rows already
     * marked uploaded or deleted are included.
     */
    suspend fun getModifiedOrderGoods(mainId: Long): List<OrderGoodsEntity>

    /**
     * 获取指定时间后的已删除订单商品ID（通过 order_shop 和 order 表关联）
     */
    @Query("""
        SELECT og.id FROM order_goods_dpm og
        INNER JOIN order_shop_dpm os ON og.osid = os.idloc
        INNER JOIN order_dpm o ON os.oid = o.idloc
        WHERE og.dtUpdatetime > :mainId AND (og.sync & 48) = 16 AND og.id > 0
    """)
    /**
     * Requires id > 0, so deletions of rows that never received a server id are not reported.
     */
    suspend fun getUnuploadedDeletedOrderGoodsIds(mainId: Long): List<Long>

    /**
     * 获取指定时间后未上传的订单商品（通过 order_shop 和 order 表关联）
     */
    @Query("""
        SELECT og.* FROM order_goods_dpm og
        INNER JOIN order_shop_dpm os ON og.osid = os.idloc
        INNER JOIN order_dpm o ON os.oid = o.idloc
        WHERE og.strUpdatetime > :mainId AND (og.sync & 48) = 0
    """)
    suspend fun getUnuploadedOrderGoods(mainId: Long): List<OrderGoodsEntity>

    /**
     * Emits null while no row has this idloc, and emits again after writes to order_goods_dpm.
     */
    @Query("SELECT * FROM order_goods_dpm WHERE idloc = :idloc")
    fun getOrderGoods(idloc: Long): Flow<OrderGoodsEntity?>

    /**
     * Emits every row of the osid as a list.
     */
    @Query("SELECT * FROM order_goods_dpm WHERE osid = :osid")
    fun getOrderGoodsByOrderShopId(osid: Long): Flow<List<OrderGoodsEntity>>

    /**
     * Returns the rows for all listed osids together, in no set order. An osid with no rows adds
     * nothing.
     */
    @Query("SELECT * FROM order_goods_dpm WHERE osid IN (:osids)")
    suspend fun getOrderGoodsByOsids(osids: List<Long>): List<OrderGoodsEntity>


    @Query("SELECT count(*) FROM order_goods_dpm WHERE osid = :osid")
    suspend fun countByOsid(osid: Long): Int

    /**
     * Counts across every shop row of the order. sync is not checked, so rows carrying bit 16
     * still count.
     */
    @Query("SELECT count(*) FROM order_goods_dpm WHERE osid IN (SELECT idloc FROM order_shop_dpm WHERE oid = :oid)")
    suspend fun countByOrderId(oid: Long): Int

    @Query("SELECT uid FROM order_goods_dpm WHERE osid IN (SELECT idloc FROM order_shop_dpm WHERE oid = :oid)")
    suspend fun getUidsByOrderId(oid: Long): List<Long>

    /**
     * Matches on server id, so rows still at id 0 are removed only if 0 is in the list.
     */
    @Query("DELETE FROM order_goods_dpm WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)

    @Query("DELETE FROM order_goods_dpm")
    suspend fun deleteAll()
}
