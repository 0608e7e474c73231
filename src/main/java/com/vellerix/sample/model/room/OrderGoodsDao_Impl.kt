/*
 * Implements OrderGoodsDao on Room for the order_goods table. Two statement adapters, built once
 * in init, bind every entity column: one for insert-or-replace and one for update by idloc. Each
 * DAO method hands db and a task object to performSuspending, or to createFlow for the two Flow
 * getters, which watch order_goods. Every write passes the flags false, true and every one-shot
 * read passes true, false. The three list methods build their SQL at call time because the
 * placeholder count depends on the list size, and the companion helpers reach the private adapters
 * through an explicit instance.
 */
package com.vellerix.sample.model.room

import kotlin.reflect.KClass
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import unnamed.DatabaseTask
import unnamed.createFlow
import unnamed.performSuspending
import unnamed.OrderGoodsWriteTask
import unnamed.OrderQueries
import unnamed.OrderQueryTask
import unnamed.RoomDaoQuery

class OrderGoodsDao_Impl(private val `db`: RoomDatabase) : OrderGoodsDao {
  /**
   * Writes idloc as nullif(?, 0), so an entity still holding the default idloc 0 gets a fresh key
   * from SQLite, while a nonzero idloc replaces the row that already has it; only insertOrderGoods
   * uses this adapter.
   */
  private val insertAdapter: EntityInsertAdapter<OrderGoodsEntity>

  /**
   * Keys on idloc, which is bound twice: once to rewrite the column and once in the WHERE clause.
   * An entity whose idloc matches no row changes nothing.
   */
  private val updateAdapter: EntityDeleteOrUpdateAdapter<OrderGoodsEntity>

  init {
    this.insertAdapter = object : EntityInsertAdapter<OrderGoodsEntity>() {
      // Eleven placeholders in column order; bind below must fill positions 1 to 11 in the same
      // order, so adding a column means editing both.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `order_goods` (`idloc`,`id`,`mainId`,`osid`,`gid`,`name`,`g`,`time`,`tag`,`uid`,`sync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: OrderGoodsEntity) {
        statement.bindLong(1, entity.idloc)
        statement.bindLong(2, entity.id)
        statement.bindLong(3, entity.mainId)
        statement.bindLong(4, entity.osid)
        statement.bindLong(5, entity.gid)
        // name is the only nullable column, so it alone needs a bindNull branch.
        val _tmpname: String? = entity.name
        if (_tmpname == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpname)
        }
        // g and time are Short and tag and sync are Byte; toLong widens each one without changing
        // its value so bindLong can store it as an SQLite integer.
        statement.bindLong(7, entity.g.toLong())
        statement.bindLong(8, entity.time.toLong())
        statement.bindLong(9, entity.tag.toLong())
        statement.bindLong(10, entity.uid)
        statement.bindLong(11, entity.sync.toLong())
      }
    }
    this.updateAdapter = object : EntityDeleteOrUpdateAdapter<OrderGoodsEntity>() {
      override fun createQuery(): String =
          "UPDATE OR ABORT `order_goods` SET `idloc` = ?,`id` = ?,`mainId` = ?,`osid` = ?,`gid` = ?,`name` = ?,`g` = ?,`time` = ?,`tag` = ?,`uid` = ?,`sync` = ? WHERE `idloc` = ?"

      override fun bind(statement: SQLiteStatement, entity: OrderGoodsEntity) {
        statement.bindLong(1, entity.idloc)
        statement.bindLong(2, entity.id)
        statement.bindLong(3, entity.mainId)
        statement.bindLong(4, entity.osid)
        statement.bindLong(5, entity.gid)
        val _tmpname: String? = entity.name
        if (_tmpname == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpname)
        }
        statement.bindLong(7, entity.g.toLong())
        statement.bindLong(8, entity.time.toLong())
        statement.bindLong(9, entity.tag.toLong())
        statement.bindLong(10, entity.uid)
        statement.bindLong(11, entity.sync.toLong())
        // Position 12 is the WHERE key and reuses entity.idloc, so this adapter can never move a
        // row to a different idloc.
        statement.bindLong(12, entity.idloc)
      }
    }
  }

  /**
   * insert and update share OrderGoodsWriteTask and differ only in its last argument, 0 or 1; both
   * run with the write flags.
   */
  override suspend fun insert(orderGoods: OrderGoodsEntity): Long = performSuspending(db,
      false, true, OrderGoodsWriteTask(this@OrderGoodsDao_Impl, orderGoods, 0))

  override suspend fun update(orderGoods: OrderGoodsEntity): Unit = performSuspending(db,
      false, true, OrderGoodsWriteTask(this@OrderGoodsDao_Impl, orderGoods, 1))

  override suspend fun deleteByIdloc(idloc: Long): Unit = performSuspending(db, false, true,
      OrderQueries(18, idloc))

  /**
   * Returns a Flow instead of suspending. Because order_goods is passed as the watched table,
   * collectors get a fresh list after changes to that table.
   */
  override fun getOrderGoodsByOrderShopId(orderShopId: Long): Flow<List<OrderGoodsEntity>> =
      createFlow(db, false, arrayOf("order_goods"), OrderQueries(17, orderShopId))

  override fun getOrderGoods(idloc: Long): Flow<OrderGoodsEntity?> = createFlow(db, false,
      arrayOf("order_goods"), OrderQueries(26, idloc))

  override suspend fun countByOrderId(orderShopId: Long): Int = performSuspending(db, true,
      false, OrderQueries(19, orderShopId))

  override suspend fun countByOsid(osid: Long): Int = performSuspending(db, true, false,
      OrderQueries(20, osid))

  override suspend fun deleteAll(): Unit = performSuspending(db, false, true, DatabaseTask(9))

  /**
   * The task receives serverId before idloc, the reverse of this method's parameters; keep that
   * order when editing.
   */
  override suspend fun updateServerId(idloc: Long, serverId: Long): Unit =
      performSuspending(db, false, true, OrderQueryTask(7, serverId, idloc))

  override suspend fun getDeletedByOsidAndGid(osid: Long, gid: Long): OrderGoodsEntity? =
      performSuspending(db, true, false, OrderQueryTask(3, osid, gid))

  override suspend fun updateSyncDeletedByOsidAndGid(osid: Long, gid: Long): Unit =
      performSuspending(db, false, true, OrderQueryTask(5, osid, gid))

  override suspend fun deleteByOsidAndGid(osid: Long, gid: Long): Unit =
      performSuspending(db, false, true, OrderQueryTask(6, osid, gid))

  override suspend fun updateSyncDeletedByIdloc(idloc: Long): Unit = performSuspending(db,
      false, true, OrderQueries(25, idloc))

  override suspend fun getByOsidAndGid(osid: Long, gid: Long): OrderGoodsEntity? =
      performSuspending(db, true, false, OrderQueryTask(4, osid, gid))

  override suspend fun getAll(): List<OrderGoodsEntity> = performSuspending(db, true, false,
      DatabaseTask(8))

  override suspend fun getUidsByOrderId(orderId: Long): List<Long> =
      performSuspending(db, true, false, OrderQueries(27, orderId))

  override suspend fun getModifiedOrderGoods(): List<OrderGoodsEntity> =
      performSuspending(db, true, false, DatabaseTask(10))

  override suspend fun getUnuploadedOrderGoods(): List<OrderGoodsEntity> =
      performSuspending(db, true, false, DatabaseTask(12))

  override suspend fun getUnuploadedOrderGoods(orderShopId: Long): List<OrderGoodsEntity> =
      performSuspending(db, true, false, OrderQueries(24, orderShopId))

  override suspend fun getUnuploadedDeletedOrderGoodsIds(): List<Long> =
      performSuspending(db, true, false, DatabaseTask(11))

  override suspend fun getUnuploadedDeletedOrderGoodsIds(orderShopId: Long): List<Long> =
      performSuspending(db, true, false, OrderQueries(23, orderShopId))

  override suspend fun getModifiedOrderGoods(orderShopId: Long): List<OrderGoodsEntity> =
      performSuspending(db, true, false, OrderQueries(21, orderShopId))

  /**
   * Example: osids [4, 9] yields SELECT * FROM order_goods WHERE osid IN (?,?) AND sync <> 16, and
   * the list is passed alongside that SQL. An empty list gives IN (), which SQLite accepts and
   * which matches no row.
   */
  override suspend fun getOrderGoodsByOsids(osids: List<Long>): List<OrderGoodsEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM order_goods WHERE osid IN (")
    val _inputSize: Int = osids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // Rows whose sync is 16 are left out. 16 is also the value the shop DAO's
    // updateSyncDeletedByIdloc writes.
    _stringBuilder.append(") AND sync <> 16")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db, true, false, RoomDaoQuery(_sql, osids, 3))
  }

  override suspend fun getMaxTimeByOrderId(orderId: Long): Short? =
      performSuspending(db, true, false, OrderQueries(16, orderId))

  override suspend fun getMaxTimeByOsid(osid: Long): Short? = performSuspending(db, true, false,
      OrderQueries(22, osid))

  /**
   * Matches on the server id column, not on the local idloc.
   */
  override suspend fun deleteByIds(ids: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM order_goods WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db, false, true, RoomDaoQuery(_sql, ids, 5))
  }

  /**
   * Sets sync to 64 for every listed local key in one statement; idlocs that are absent from the
   * table are ignored.
   */
  override suspend fun updateSyncUploadedByIdlocs(idlocs: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE order_goods SET sync = 64 WHERE idloc IN (")
    val _inputSize: Int = idlocs.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db, false, true, RoomDaoQuery(_sql, idlocs, 4))
  }

  public companion object {
      /**
       * Empty because every column maps to Long, Short, Byte or String, which Room binds without
       * converters.
       */
      public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Companion functions can read the class's private adapters, so these let code that holds an
     * instance and an open connection run them. The row count returned by handle is discarded
     * here.
     */
    public fun updateOrderGoods(_this: OrderGoodsDao_Impl, orderGoods: OrderGoodsEntity,
        __connection: SQLiteConnection) {
      _this.updateAdapter.handle(__connection, orderGoods)
    }

    /**
     * Returns the rowid of the inserted row. For a replacement, that rowid is the nonzero idloc
     * the entity already carried.
     */
    public fun insertOrderGoods(_this: OrderGoodsDao_Impl, orderGoods: OrderGoodsEntity,
        __connection: SQLiteConnection): Long = _this.insertAdapter.insertAndReturnId(__connection,
        orderGoods)
  }
}
