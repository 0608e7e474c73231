/*
 * Implements OrderShopDao on Room for the order_shop table. Only insert needs an adapter, which is
 * built in init and reached through the companion. Every other method pairs db with a task object
 * under performSuspending, or under createFlow for the two Flow getters that watch order_shop.
 * Writes pass the flags false, true and reads pass true, false. getOrderShopsByOids,
 * getOrderShopsByIdlocs and deleteByIds build their IN lists at call time, sized to their
 * argument.
 */
package com.vellerix.sample.model.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import unnamed.DatabaseTask
import unnamed.OrderQueries
import unnamed.OrderQueryTask
import unnamed.OrderShopSyncTask
import unnamed.OrderShopWriteTask
import unnamed.RoomDaoKeyQuery
import unnamed.RoomDaoQuery
import unnamed.createFlow
import unnamed.performSuspending

class OrderShopDao_Impl(private val `db`: RoomDatabase) : OrderShopDao {
  /**
   * Uses the same nullif(?, 0) rule as the goods insert: idloc 0 lets SQLite assign the key, and
   * any other value replaces the row that holds it.
   */
  private val insertAdapter: EntityInsertAdapter<OrderShopEntity>

  init {
    this.insertAdapter = object : EntityInsertAdapter<OrderShopEntity>() {
      // Five columns and five placeholders; bind must fill them in exactly this order.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `order_shop` (`idloc`,`id`,`oid`,`sid`,`sync`) VALUES (nullif(?, 0),?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: OrderShopEntity) {
        statement.bindLong(1, entity.idloc)
        statement.bindLong(2, entity.id)
        statement.bindLong(3, entity.oid)
        statement.bindLong(4, entity.sid)
        statement.bindLong(5, entity.sync.toLong())
      }
    }
  }

  /**
   * Runs OrderShopWriteTask under the write flags with this instance, so the task can reach
   * insertOrderShop, and returns the Long it yields.
   */
  override suspend fun insert(orderShop: OrderShopEntity): Long = performSuspending(db, false,
      true, OrderShopWriteTask(this@OrderShopDao_Impl, 26, orderShop))

  override suspend fun getUnuploadedOrderShops(): List<OrderShopEntity> =
      performSuspending(db, true, false, DatabaseTask(16))

  override fun getOrderShopsByOrderId(oid: Long): Flow<List<OrderShopEntity>> =
      createFlow(db, false, arrayOf("order_shop"), OrderQueries(28, oid))

  override suspend fun getAll(): List<OrderShopEntity> = performSuspending(db, true, false,
      DatabaseTask(13))

  override suspend fun updateSyncDeletedByIdloc(idloc: Long): Unit = performSuspending(db,
      false, true, RoomDaoKeyQuery(0, idloc))

  override suspend fun getUnuploadedDeletedOrderShopIds(): List<Long> =
      performSuspending(db, true, false, DatabaseTask(15))

  override suspend fun deleteAll(): Unit = performSuspending(db, false, true, DatabaseTask(14))

  /**
   * OrderShopSyncTask receives sync before idloc, the reverse of the parameter list; the Byte is
   * passed through unchanged.
   */
  override suspend fun updateSyncByIdloc(idloc: Long, sync: Byte): Unit =
      performSuspending(db, false, true, OrderShopSyncTask(sync, idloc))

  /**
   * This is a hard delete by server id. updateSyncDeletedByIdloc only sets sync to 16, so rows
   * marked that way stay in the table until this method or deleteAll removes them.
   */
  override suspend fun deleteByIds(ids: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM order_shop WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db, false, true, RoomDaoQuery(_sql, ids, 8))
  }

  override suspend fun getOrderShopByOidAndSid(oid: Long, sid: Long): OrderShopEntity? =
      performSuspending(db, true, false, OrderQueryTask(10, oid, sid))

  /**
   * Example: oids [3] gives SELECT * FROM order_shop WHERE oid IN (?) AND sync <> 16, which leaves
   * out rows that updateSyncDeletedByIdloc marked with 16.
   */
  override suspend fun getOrderShopsByOids(oids: List<Long>): List<OrderShopEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM order_shop WHERE oid IN (")
    val _inputSize: Int = oids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND sync <> 16")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db, true, false, RoomDaoQuery(_sql, oids, 7))
  }

  /**
   * Unlike getOrderShopsByOids, this query has no sync filter, so rows marked with 16 come back
   * too.
   */
  override suspend fun getOrderShopsByIdlocs(idlocs: List<Long>): List<OrderShopEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM order_shop WHERE idloc IN (")
    val _inputSize: Int = idlocs.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db, true, false, RoomDaoQuery(_sql, idlocs, 6))
  }

  /**
   * Re-emits whenever order_shop changes; the nullable type lets the flow carry null while no row
   * has that idloc.
   */
  override fun getOrderShop(idloc: Long): Flow<OrderShopEntity?> = createFlow(db, false,
      arrayOf("order_shop"), OrderQueries(29, idloc))

  /**
   * serverId goes before idloc in the task arguments; keep that order when editing.
   */
  override suspend fun updateServerId(idloc: Long, serverId: Long): Unit =
      performSuspending(db, false, true, OrderQueryTask(9, serverId, idloc))

  /**
   * The interface declares this lookup without the sync <> 16 condition, so it also finds rows
   * marked as deleted, unlike getOrderShopByOidAndSid.
   */
  override suspend fun getOrderShopByOidAndSidIncludeDeleted(oid: Long, sid: Long):
      OrderShopEntity? = performSuspending(db, true, false, OrderQueryTask(8, oid, sid))

  override suspend fun getOrderShopByIdloc(idloc: Long): OrderShopEntity? =
      performSuspending(db, true, false, RoomDaoKeyQuery(1, idloc))

  /**
   * Removes the row outright; updateSyncDeletedByIdloc is the soft delete for rows the server
   * already has.
   */
  override suspend fun deleteByIdloc(idloc: Long): Unit = performSuspending(db, false, true,
      RoomDaoKeyQuery(2, idloc))

  public companion object {
      public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    // Returns the rowid after insert-or-replace, so a caller that passed a nonzero idloc gets that
    // same idloc back.
    public fun insertOrderShop(_this: OrderShopDao_Impl, orderShop: OrderShopEntity,
        __connection: SQLiteConnection): Long = _this.insertAdapter.insertAndReturnId(__connection,
        orderShop)
  }
}
