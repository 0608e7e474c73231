/*
 * Declares the Room queries over the order_dpm table, whose rows are keyed locally by idloc,
 * linked to the server by id, grouped by fk and placed by day and meal. Writes either insert or
 * replace whole rows, or patch single columns by idloc. They also move the sync column through the
 * values the reads filter on: 0 for rows not yet uploaded, 1 after updateDispose, and 64 once a
 * row is marked uploaded. Reads return single rows, ordered lists, a scalar maximum or, through
 * getOrder, a Flow that follows one row.
 */
package com.vellerix.sample.model.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface OrderDao {
    @Query("SELECT * FROM order_dpm ORDER BY idloc DESC")
    suspend fun getAll(): List<OrderEntity>

    @Query("DELETE FROM order_dpm")
    suspend fun deleteAll()

    @Query("SELECT * FROM order_dpm WHERE fk = :fk ORDER BY day DESC, meal ASC")
    suspend fun getAllByFkDesc(fk: Long): List<OrderEntity>

    /**
     * REPLACE means an entity whose idloc already exists overwrites that row. The returned Long is
     * the key of the row written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(order: OrderEntity): Long

    @Delete
    suspend fun delete(order: OrderEntity)

    /**
     * When several rows share fk, day and meal, the one with the highest idloc is returned; the
     * result is null when none match.
     */
    @Query("SELECT * FROM order_dpm WHERE fk = :fk AND day = :day AND meal = :meal ORDER BY idloc DESC LIMIT 1")
    suspend fun getOrderByDayAndMeal(fk: Long, day: Int, meal: Byte): OrderEntity?

    @Query("SELECT MAX(idloc) FROM order_dpm WHERE fk = :fk AND day = :day AND meal = :meal")
    suspend fun getCurrentMealMaxIdloc(fk: Long, day: Int, meal: Byte): Long?

    @Query("SELECT * FROM `order_dpm` WHERE idloc IN (:idlocs)")
    suspend fun getOrdersByIdlocs(idlocs: List<Long>): List<OrderEntity>

    /**
     * Server ids of uploaded orders (id > 0) that no longer hold any sample (num = 0).
     */
    @Query("SELECT id FROM order_dpm WHERE id > 0 AND num = 0")
    suspend fun getDeletedOrderIds(): List<Long>

    @Query("UPDATE order_dpm SET id = :serverId WHERE idloc = :idloc")
    suspend fun updateServerId(idloc: Long, serverId: Long)

    @Query("UPDATE order_dpm SET num = :num, timeSampleLast = :timeSampleLast, sampleName = :sampleName  WHERE idloc = :idloc")
    suspend fun updateNumAndTimeSampleLast(idloc: Long, num: Short, timeSampleLast: Short, sampleName: String)

    @Query("UPDATE order_dpm SET uidDispose = :uidDispose, timeDispose = :timeDispose, sync = 1 WHERE idloc = :idloc")
    suspend fun updateDispose(idloc: Long, uidDispose: Long, timeDispose: Long)

    /**
     * Returns the same rows in the same order as getAllByFkDesc, minus the one current order.
     */
    @Query("SELECT * FROM order_dpm WHERE fk = :fk AND idloc != :currentOrderIdloc ORDER BY day DESC, meal ASC")
    suspend fun getHistoryByFkDesc(fk: Long, currentOrderIdloc: Long): List<OrderEntity>

    /**
     * Returns the oldest row by idloc that still has uidDispose 0 and lies strictly below
     * maxIdloc.
     */
    @Query("SELECT * FROM order_dpm WHERE fk = :fk AND idloc < :maxIdloc AND uidDispose = 0 ORDER BY idloc ASC LIMIT 1")
    suspend fun getFirstPendingDispose(fk: Long, maxIdloc: Long): OrderEntity?

    @Query("SELECT * FROM order_dpm WHERE fk = :fk ORDER BY idloc DESC LIMIT 1")
    suspend fun getLastOrderByFk(fk: Long): OrderEntity?

    @Query("SELECT * FROM order_dpm WHERE idloc = :idloc")
    fun getOrder(idloc: Long): Flow<OrderEntity?>

    @Query("SELECT * FROM order_dpm WHERE idloc = :idloc")
    suspend fun getOrderByIdloc(idloc: Long): OrderEntity?

    @Query("SELECT * FROM order_dpm WHERE sync = 0")
    suspend fun getUnuploadedOrders(): List<OrderEntity>

    @Query("UPDATE order_dpm SET sync = 64 WHERE id = :id")
    suspend fun updateSyncUploadedById(id: Long)

    @Query("UPDATE order_dpm SET sync = 64 WHERE idloc = :idloc")
    suspend fun updateSyncUploadedByIdloc(idloc: Long)

    /**
     * Assigns SyncStatus.UPLOADED, so the disposals sent are not picked up again.
     */
    @Query("UPDATE `order_dpm` SET sync = 64 WHERE id IN (:ids)")
    suspend fun updateSyncUploadedByIds(ids: List<Long>)

    @Query("SELECT id, uidDispose, timeDispose FROM order_dpm WHERE sync = 1")
    suspend fun getUnuploadedDisposes(): List<DisposeRecord>
}
