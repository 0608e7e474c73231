/*
 * Implements OrderDao against the order_dpm table with hand-bound SQLite statements, run through
 * Room's connection helpers. Writes go through performSuspending inside a transaction, suspend
 * reads go through it on a read-only connection, and getOrder goes through createFlow so it
 * re-runs when order_dpm changes. Apart from the two adapter-based methods, each method prepares
 * one statement and binds parameters by 1-based position. It then steps the statement, maps the
 * columns into OrderEntity, a Long or a DisposeRecord, and closes the statement in a finally
 * block. The sync column carries the upload state that several of the reads and updates filter on
 * or set.
 */
package com.vellerix.sample.model.room

import kotlin.reflect.KClass
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * Holds only the RoomDatabase. Statements are prepared per call on the connection that
 * performSuspending or createFlow lends, and closed before the call returns normally.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class OrderDao_Impl(
  private val __db: RoomDatabase,
) : OrderDao {
  /**
   * The bind positions must follow the column list in createQuery. Position 1, idloc, is wrapped
   * in nullif(?, 0): an idloc of 0 becomes NULL and SQLite assigns a fresh key, while a non-zero
   * idloc makes OR REPLACE drop any row with that key and write this one in its place.
   */
  private val __insertAdapterOfOrderEntity: EntityInsertAdapter<OrderEntity> = object :
      EntityInsertAdapter<OrderEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `order_dpm` (`idloc`,`id`,`fk`,`day`,`meal`,`timeSampleLast`,`uidDispose`,`timeDispose`,`num`,`sync`,`sampleName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

    // The Int, Byte and Short fields are widened to Long, because SQLite stores them all as
    // integers. sampleName is bound as text.
    protected override fun bind(statement: SQLiteStatement, entity: OrderEntity) {
      statement.bindLong(1, entity.idloc)
      statement.bindLong(2, entity.id)
      statement.bindLong(3, entity.fk)
      statement.bindLong(4, entity.day.toLong())
      statement.bindLong(5, entity.meal.toLong())
      statement.bindLong(6, entity.timeSampleLast.toLong())
      statement.bindLong(7, entity.uidDispose)
      statement.bindLong(8, entity.timeDispose)
      statement.bindLong(9, entity.num.toLong())
      statement.bindLong(10, entity.sync.toLong())
      statement.bindText(11, entity.sampleName)
    }
  }

  /**
   * Matches only on idloc, so the other fields of the entity passed in are not compared.
   */
  private val __deleteAdapterOfOrderEntity: EntityDeleteOrUpdateAdapter<OrderEntity> = object :
      EntityDeleteOrUpdateAdapter<OrderEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `order_dpm` WHERE `idloc` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: OrderEntity) {
      statement.bindLong(1, entity.idloc)
    }
  }

  /**
   * insertAndReturnId yields the rowid of the row written. For an entity with idloc 0 that is the
   * newly assigned key; for idloc 7 it is 7, after any old row 7 has been replaced.
   */
  public override suspend fun insert(order: OrderEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfOrderEntity.insertAndReturnId(_connection, order)
    _result
  }

  /**
   * The count of deleted rows that handle reports is not returned. Deleting an idloc that is not
   * in the table changes nothing.
   */
  public override suspend fun delete(order: OrderEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfOrderEntity.handle(_connection, order)
  }

  /**
   * Removes every row in one statement inside a write transaction.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM order_dpm"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // A DELETE yields no result rows, so a single step runs it to completion.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Day and meal are widened to Long to match how the insert adapter stored them. ORDER BY idloc
   * DESC LIMIT 1 picks the newest key among duplicates: with rows 4 and 9 both for fk 2, day 10
   * and meal 1, row 9 is returned.
   */
  public override suspend fun getOrderByDayAndMeal(
    fk: Long,
    day: Int,
    meal: Byte,
  ): OrderEntity? {
    val _sql: String = "SELECT * FROM order_dpm WHERE fk = ? AND day = ? AND meal = ? ORDER BY idloc DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, fk)
      _argIndex = 2
      _stmt.bindLong(_argIndex, day.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, meal.toLong())
      try {
        // Column positions are looked up by name once, before any row is read.
        // getColumnIndexOrThrow throws if SELECT * does not yield a column with that name.
        val _columnIndexOfIdloc: Int = getColumnIndexOrThrow(_stmt, "idloc")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFk: Int = getColumnIndexOrThrow(_stmt, "fk")
        val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
        val _columnIndexOfMeal: Int = getColumnIndexOrThrow(_stmt, "meal")
        val _columnIndexOfTimeSampleLast: Int = getColumnIndexOrThrow(_stmt, "timeSampleLast")
        val _columnIndexOfUidDispose: Int = getColumnIndexOrThrow(_stmt, "uidDispose")
        val _columnIndexOfTimeDispose: Int = getColumnIndexOrThrow(_stmt, "timeDispose")
        val _columnIndexOfNum: Int = getColumnIndexOrThrow(_stmt, "num")
        val _columnIndexOfSync: Int = getColumnIndexOrThrow(_stmt, "sync")
        val _columnIndexOfSampleName: Int = getColumnIndexOrThrow(_stmt, "sampleName")
        val _result: OrderEntity?
        if (_stmt.step()) {
          // The narrowing calls keep only the low bits of the stored integer. A meal stored as 300
          // reads back as 44, and a num above 32767 wraps negative.
          _result = OrderEntity(
            idloc = _stmt.getLong(_columnIndexOfIdloc),
            id = _stmt.getLong(_columnIndexOfId),
            fk = _stmt.getLong(_columnIndexOfFk),
            day = _stmt.getLong(_columnIndexOfDay).toInt(),
            meal = _stmt.getLong(_columnIndexOfMeal).toByte(),
            timeSampleLast = _stmt.getLong(_columnIndexOfTimeSampleLast).toShort(),
            uidDispose = _stmt.getLong(_columnIndexOfUidDispose),
            timeDispose = _stmt.getLong(_columnIndexOfTimeDispose),
            num = _stmt.getLong(_columnIndexOfNum).toShort(),
            sync = _stmt.getLong(_columnIndexOfSync).toByte(),
            sampleName = _stmt.getText(_columnIndexOfSampleName),
          )
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * An aggregate MAX always yields exactly one row, holding NULL when no row matches. So the
   * isNull check is what turns "no order for this fk, day and meal" into null, and the no-row
   * branch is only a fallback. With rows 4 and 9 matching, the result is 9.
   */
  public override suspend fun getCurrentMealMaxIdloc(
    fk: Long,
    day: Int,
    meal: Byte,
  ): Long? {
    val _sql: String = "SELECT MAX(idloc) FROM order_dpm WHERE fk = ? AND day = ? AND meal = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, fk)
      _argIndex = 2
      _stmt.bindLong(_argIndex, day.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, meal.toLong())
      try {
        val _result: Long?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The SQL is built before entering the connection block, since it depends only on the list size.
   * appendPlaceholders writes one comma-separated ? per element, so [3, 8, 8] gives IN (?,?,?).
   * The values are then bound from position 1 in list order. A duplicate id still matches its row
   * once, and ids with no row are simply absent. Without ORDER BY, rows come back in the order
   * SQLite yields them, not in input order. An empty list produces IN (), which SQLite accepts and
   * which matches nothing.
   */
  public override suspend fun getOrdersByIdlocs(idlocs: List<Long>): List<OrderEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM `order_dpm` WHERE idloc IN (")
    val _inputSize: Int = idlocs.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      for (_item: Long in idlocs) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      try {
        val _columnIndexOfIdloc: Int = getColumnIndexOrThrow(_stmt, "idloc")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFk: Int = getColumnIndexOrThrow(_stmt, "fk")
        val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
        val _columnIndexOfMeal: Int = getColumnIndexOrThrow(_stmt, "meal")
        val _columnIndexOfTimeSampleLast: Int = getColumnIndexOrThrow(_stmt, "timeSampleLast")
        val _columnIndexOfUidDispose: Int = getColumnIndexOrThrow(_stmt, "uidDispose")
        val _columnIndexOfTimeDispose: Int = getColumnIndexOrThrow(_stmt, "timeDispose")
        val _columnIndexOfNum: Int = getColumnIndexOrThrow(_stmt, "num")
        val _columnIndexOfSync: Int = getColumnIndexOrThrow(_stmt, "sync")
        val _columnIndexOfSampleName: Int = getColumnIndexOrThrow(_stmt, "sampleName")
        val _result: MutableList<OrderEntity> = mutableListOf()
        // Collects every matching row. When nothing matches, the list stays empty rather than
        // null.
        while (_stmt.step()) {
          val _item_1: OrderEntity
          _item_1 = OrderEntity(
            idloc = _stmt.getLong(_columnIndexOfIdloc),
            id = _stmt.getLong(_columnIndexOfId),
            fk = _stmt.getLong(_columnIndexOfFk),
            day = _stmt.getLong(_columnIndexOfDay).toInt(),
            meal = _stmt.getLong(_columnIndexOfMeal).toByte(),
            timeSampleLast = _stmt.getLong(_columnIndexOfTimeSampleLast).toShort(),
            uidDispose = _stmt.getLong(_columnIndexOfUidDispose),
            timeDispose = _stmt.getLong(_columnIndexOfTimeDispose),
            num = _stmt.getLong(_columnIndexOfNum).toShort(),
            sync = _stmt.getLong(_columnIndexOfSync).toByte(),
            sampleName = _stmt.getText(_columnIndexOfSampleName),
          )
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getDeletedOrderIds(): List<Long> {
    val _sql: String = "SELECT id FROM order_dpm WHERE id > 0 AND num = 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<Long> = mutableListOf()
        // Only the id column is read: the server ids of uploaded orders whose samples are all gone.
        while (_stmt.step()) {
          val _item: Long
          _item = _stmt.getLong(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Leaves the row unchanged, with no error, if idloc matches nothing. Once id is above 0, the row
   * becomes visible to getDeletedOrderIds and reachable by updateSyncUploadedById.
   */
  public override suspend fun updateServerId(idloc: Long, serverId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE order_dpm SET id = ? WHERE idloc = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, serverId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, idloc)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * num and timeSampleLast are widened from Short. Setting num to 0 on a row whose id is above 0
   * makes that row's id appear in getDeletedOrderIds.
   */
  public override suspend fun updateNumAndTimeSampleLast(
    idloc: Long,
    num: Short,
    timeSampleLast: Short,
    sampleName: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE order_dpm SET num = ?, timeSampleLast = ?, sampleName = ?  WHERE idloc = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, num.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, timeSampleLast.toLong())
      _argIndex = 3
      _stmt.bindText(_argIndex, sampleName)
      _argIndex = 4
      _stmt.bindLong(_argIndex, idloc)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Writes the disposal fields and overwrites sync with 1 in the same statement, whatever value it
   * held, so a row already at 64 drops back to 1. A row at 1 is no longer matched by
   * getUnuploadedOrders, which selects only sync 0.
   */
  public override suspend fun updateDispose(
    idloc: Long,
    uidDispose: Long,
    timeDispose: Long,
  ) {
     performSuspending(__db, false, true) { _connection ->
      val _sql: String = "UPDATE order_dpm SET uidDispose = ?, timeDispose = ?, sync = 1 WHERE idloc = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, uidDispose)
        _argIndex = 2
        _stmt.bindLong(_argIndex, timeDispose)
        _argIndex = 3
        _stmt.bindLong(_argIndex, idloc)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same filter and order as getAllByFkDesc, except for the one idloc it leaves out. An idloc that
   * belongs to no row of this fk excludes nothing.
   */
  public override suspend fun getHistoryByFkDesc(fk: Long, currentOrderIdloc: Long): List<OrderEntity> {
    // Sorting by day descending, then meal ascending, turns (day 19, meal 0), (day 20, meal 2),
    // (day 20, meal 1) into day 20 meal 1, day 20 meal 2, day 19 meal 0. Rows equal in both day
    // and meal come back in no set order.
    val _sql: String = "SELECT * FROM order_dpm WHERE fk = ? AND idloc != ? ORDER BY day DESC, meal ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, fk)
      _argIndex = 2
      _stmt.bindLong(_argIndex, currentOrderIdloc)
      try {
        val _columnIndexOfIdloc: Int = getColumnIndexOrThrow(_stmt, "idloc")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFk: Int = getColumnIndexOrThrow(_stmt, "fk")
        val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
        val _columnIndexOfMeal: Int = getColumnIndexOrThrow(_stmt, "meal")
        val _columnIndexOfTimeSampleLast: Int = getColumnIndexOrThrow(_stmt, "timeSampleLast")
        val _columnIndexOfUidDispose: Int = getColumnIndexOrThrow(_stmt, "uidDispose")
        val _columnIndexOfTimeDispose: Int = getColumnIndexOrThrow(_stmt, "timeDispose")
        val _columnIndexOfNum: Int = getColumnIndexOrThrow(_stmt, "num")
        val _columnIndexOfSync: Int = getColumnIndexOrThrow(_stmt, "sync")
        val _columnIndexOfSampleName: Int = getColumnIndexOrThrow(_stmt, "sampleName")
        val _result: MutableList<OrderEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: OrderEntity
          _item = OrderEntity(
            idloc = _stmt.getLong(_columnIndexOfIdloc),
            id = _stmt.getLong(_columnIndexOfId),
            fk = _stmt.getLong(_columnIndexOfFk),
            day = _stmt.getLong(_columnIndexOfDay).toInt(),
            meal = _stmt.getLong(_columnIndexOfMeal).toByte(),
            timeSampleLast = _stmt.getLong(_columnIndexOfTimeSampleLast).toShort(),
            uidDispose = _stmt.getLong(_columnIndexOfUidDispose),
            timeDispose = _stmt.getLong(_columnIndexOfTimeDispose),
            num = _stmt.getLong(_columnIndexOfNum).toShort(),
            sync = _stmt.getLong(_columnIndexOfSync).toByte(),
            sampleName = _stmt.getText(_columnIndexOfSampleName),
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the lowest idloc of the fk that lies below maxIdloc and still has uidDispose 0. With
   * maxIdloc 10 and rows 3 and 5 both at uidDispose 0, plus row 12, the result is row 3. Row 12 is
   * excluded by idloc < maxIdloc.
   */
  public override suspend fun getFirstPendingDispose(fk: Long, maxIdloc: Long): OrderEntity? {
    val _sql: String = "SELECT * FROM order_dpm WHERE fk = ? AND idloc < ? AND uidDispose = 0 ORDER BY idloc ASC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, fk)
      _argIndex = 2
      _stmt.bindLong(_argIndex, maxIdloc)
      try {
        val _columnIndexOfIdloc: Int = getColumnIndexOrThrow(_stmt, "idloc")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFk: Int = getColumnIndexOrThrow(_stmt, "fk")
        val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
        val _columnIndexOfMeal: Int = getColumnIndexOrThrow(_stmt, "meal")
        val _columnIndexOfTimeSampleLast: Int = getColumnIndexOrThrow(_stmt, "timeSampleLast")
        val _columnIndexOfUidDispose: Int = getColumnIndexOrThrow(_stmt, "uidDispose")
        val _columnIndexOfTimeDispose: Int = getColumnIndexOrThrow(_stmt, "timeDispose")
        val _columnIndexOfNum: Int = getColumnIndexOrThrow(_stmt, "num")
        val _columnIndexOfSync: Int = getColumnIndexOrThrow(_stmt, "sync")
        val _columnIndexOfSampleName: Int = getColumnIndexOrThrow(_stmt, "sampleName")
        val _result: OrderEntity?
        if (_stmt.step()) {
          _result = OrderEntity(
            idloc = _stmt.getLong(_columnIndexOfIdloc),
            id = _stmt.getLong(_columnIndexOfId),
            fk = _stmt.getLong(_columnIndexOfFk),
            day = _stmt.getLong(_columnIndexOfDay).toInt(),
            meal = _stmt.getLong(_columnIndexOfMeal).toByte(),
            timeSampleLast = _stmt.getLong(_columnIndexOfTimeSampleLast).toShort(),
            uidDispose = _stmt.getLong(_columnIndexOfUidDispose),
            timeDispose = _stmt.getLong(_columnIndexOfTimeDispose),
            num = _stmt.getLong(_columnIndexOfNum).toShort(),
            sync = _stmt.getLong(_columnIndexOfSync).toByte(),
            sampleName = _stmt.getText(_columnIndexOfSampleName),
          )
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row of the fk with the highest idloc, or null when the fk has no rows.
   */
  public override suspend fun getLastOrderByFk(fk: Long): OrderEntity? {
    val _sql: String = "SELECT * FROM order_dpm WHERE fk = ? ORDER BY idloc DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, fk)
      try {
        val _columnIndexOfIdloc: Int = getColumnIndexOrThrow(_stmt, "idloc")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFk: Int = getColumnIndexOrThrow(_stmt, "fk")
        val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
        val _columnIndexOfMeal: Int = getColumnIndexOrThrow(_stmt, "meal")
        val _columnIndexOfTimeSampleLast: Int = getColumnIndexOrThrow(_stmt, "timeSampleLast")
        val _columnIndexOfUidDispose: Int = getColumnIndexOrThrow(_stmt, "uidDispose")
        val _columnIndexOfTimeDispose: Int = getColumnIndexOrThrow(_stmt, "timeDispose")
        val _columnIndexOfNum: Int = getColumnIndexOrThrow(_stmt, "num")
        val _columnIndexOfSync: Int = getColumnIndexOrThrow(_stmt, "sync")
        val _columnIndexOfSampleName: Int = getColumnIndexOrThrow(_stmt, "sampleName")
        val _result: OrderEntity?
        if (_stmt.step()) {
          _result = OrderEntity(
            idloc = _stmt.getLong(_columnIndexOfIdloc),
            id = _stmt.getLong(_columnIndexOfId),
            fk = _stmt.getLong(_columnIndexOfFk),
            day = _stmt.getLong(_columnIndexOfDay).toInt(),
            meal = _stmt.getLong(_columnIndexOfMeal).toByte(),
            timeSampleLast = _stmt.getLong(_columnIndexOfTimeSampleLast).toShort(),
            uidDispose = _stmt.getLong(_columnIndexOfUidDispose),
            timeDispose = _stmt.getLong(_columnIndexOfTimeDispose),
            num = _stmt.getLong(_columnIndexOfNum).toShort(),
            sync = _stmt.getLong(_columnIndexOfSync).toByte(),
            sampleName = _stmt.getText(_columnIndexOfSampleName),
          )
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Not suspend: it returns a cold Flow, and createFlow runs the block when the Flow is collected.
   * createFlow lists order_dpm as the watched table, so any write to that table re-runs the query,
   * including writes to other rows. The Flow emits null while no row has this idloc, for instance
   * after the row is deleted. The false argument means the query is not wrapped in a transaction.
   */
  public override fun getOrder(idloc: Long): Flow<OrderEntity?> {
    val _sql: String = "SELECT * FROM order_dpm WHERE idloc = ?"
    return createFlow(__db, false, arrayOf("order_dpm")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, idloc)
      try {
        val _columnIndexOfIdloc: Int = getColumnIndexOrThrow(_stmt, "idloc")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFk: Int = getColumnIndexOrThrow(_stmt, "fk")
        val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
        val _columnIndexOfMeal: Int = getColumnIndexOrThrow(_stmt, "meal")
        val _columnIndexOfTimeSampleLast: Int = getColumnIndexOrThrow(_stmt, "timeSampleLast")
        val _columnIndexOfUidDispose: Int = getColumnIndexOrThrow(_stmt, "uidDispose")
        val _columnIndexOfTimeDispose: Int = getColumnIndexOrThrow(_stmt, "timeDispose")
        val _columnIndexOfNum: Int = getColumnIndexOrThrow(_stmt, "num")
        val _columnIndexOfSync: Int = getColumnIndexOrThrow(_stmt, "sync")
        val _columnIndexOfSampleName: Int = getColumnIndexOrThrow(_stmt, "sampleName")
        val _result: OrderEntity?
        if (_stmt.step()) {
          _result = OrderEntity(
            idloc = _stmt.getLong(_columnIndexOfIdloc),
            id = _stmt.getLong(_columnIndexOfId),
            fk = _stmt.getLong(_columnIndexOfFk),
            day = _stmt.getLong(_columnIndexOfDay).toInt(),
            meal = _stmt.getLong(_columnIndexOfMeal).toByte(),
            timeSampleLast = _stmt.getLong(_columnIndexOfTimeSampleLast).toShort(),
            uidDispose = _stmt.getLong(_columnIndexOfUidDispose),
            timeDispose = _stmt.getLong(_columnIndexOfTimeDispose),
            num = _stmt.getLong(_columnIndexOfNum).toShort(),
            sync = _stmt.getLong(_columnIndexOfSync).toByte(),
            sampleName = _stmt.getText(_columnIndexOfSampleName),
          )
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot form of getOrder. idloc is the primary key, so at most one row matches.
   */
  public override suspend fun getOrderByIdloc(idloc: Long): OrderEntity? {
    val _sql: String = "SELECT * FROM order_dpm WHERE idloc = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, idloc)
      try {
        val _columnIndexOfIdloc: Int = getColumnIndexOrThrow(_stmt, "idloc")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFk: Int = getColumnIndexOrThrow(_stmt, "fk")
        val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
        val _columnIndexOfMeal: Int = getColumnIndexOrThrow(_stmt, "meal")
        val _columnIndexOfTimeSampleLast: Int = getColumnIndexOrThrow(_stmt, "timeSampleLast")
        val _columnIndexOfUidDispose: Int = getColumnIndexOrThrow(_stmt, "uidDispose")
        val _columnIndexOfTimeDispose: Int = getColumnIndexOrThrow(_stmt, "timeDispose")
        val _columnIndexOfNum: Int = getColumnIndexOrThrow(_stmt, "num")
        val _columnIndexOfSync: Int = getColumnIndexOrThrow(_stmt, "sync")
        val _columnIndexOfSampleName: Int = getColumnIndexOrThrow(_stmt, "sampleName")
        val _result: OrderEntity?
        if (_stmt.step()) {
          _result = OrderEntity(
            idloc = _stmt.getLong(_columnIndexOfIdloc),
            id = _stmt.getLong(_columnIndexOfId),
            fk = _stmt.getLong(_columnIndexOfFk),
            day = _stmt.getLong(_columnIndexOfDay).toInt(),
            meal = _stmt.getLong(_columnIndexOfMeal).toByte(),
            timeSampleLast = _stmt.getLong(_columnIndexOfTimeSampleLast).toShort(),
            uidDispose = _stmt.getLong(_columnIndexOfUidDispose),
            timeDispose = _stmt.getLong(_columnIndexOfTimeDispose),
            num = _stmt.getLong(_columnIndexOfNum).toShort(),
            sync = _stmt.getLong(_columnIndexOfSync).toByte(),
            sampleName = _stmt.getText(_columnIndexOfSampleName),
          )
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns all rows, highest idloc first, regardless of fk.
   */
  public override suspend fun getAll(): List<OrderEntity> {
    val _sql: String = "SELECT * FROM order_dpm ORDER BY idloc DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfIdloc: Int = getColumnIndexOrThrow(_stmt, "idloc")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFk: Int = getColumnIndexOrThrow(_stmt, "fk")
        val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
        val _columnIndexOfMeal: Int = getColumnIndexOrThrow(_stmt, "meal")
        val _columnIndexOfTimeSampleLast: Int = getColumnIndexOrThrow(_stmt, "timeSampleLast")
        val _columnIndexOfUidDispose: Int = getColumnIndexOrThrow(_stmt, "uidDispose")
        val _columnIndexOfTimeDispose: Int = getColumnIndexOrThrow(_stmt, "timeDispose")
        val _columnIndexOfNum: Int = getColumnIndexOrThrow(_stmt, "num")
        val _columnIndexOfSync: Int = getColumnIndexOrThrow(_stmt, "sync")
        val _columnIndexOfSampleName: Int = getColumnIndexOrThrow(_stmt, "sampleName")
        val _result: MutableList<OrderEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: OrderEntity
          _item = OrderEntity(
            idloc = _stmt.getLong(_columnIndexOfIdloc),
            id = _stmt.getLong(_columnIndexOfId),
            fk = _stmt.getLong(_columnIndexOfFk),
            day = _stmt.getLong(_columnIndexOfDay).toInt(),
            meal = _stmt.getLong(_columnIndexOfMeal).toByte(),
            timeSampleLast = _stmt.getLong(_columnIndexOfTimeSampleLast).toShort(),
            uidDispose = _stmt.getLong(_columnIndexOfUidDispose),
            timeDispose = _stmt.getLong(_columnIndexOfTimeDispose),
            num = _stmt.getLong(_columnIndexOfNum).toShort(),
            sync = _stmt.getLong(_columnIndexOfSync).toByte(),
            sampleName = _stmt.getText(_columnIndexOfSampleName),
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Only sync exactly 0 matches, so rows set to 1 by updateDispose or to 64 by the
   * updateSyncUploaded methods are left out.
   */
  public override suspend fun getUnuploadedOrders(): List<OrderEntity> {
    // Returns the rows never uploaded (SyncStatus.NEW).
    val _sql: String = "SELECT * FROM order_dpm WHERE sync = 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfIdloc: Int = getColumnIndexOrThrow(_stmt, "idloc")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFk: Int = getColumnIndexOrThrow(_stmt, "fk")
        val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
        val _columnIndexOfMeal: Int = getColumnIndexOrThrow(_stmt, "meal")
        val _columnIndexOfTimeSampleLast: Int = getColumnIndexOrThrow(_stmt, "timeSampleLast")
        val _columnIndexOfUidDispose: Int = getColumnIndexOrThrow(_stmt, "uidDispose")
        val _columnIndexOfTimeDispose: Int = getColumnIndexOrThrow(_stmt, "timeDispose")
        val _columnIndexOfNum: Int = getColumnIndexOrThrow(_stmt, "num")
        val _columnIndexOfSync: Int = getColumnIndexOrThrow(_stmt, "sync")
        val _columnIndexOfSampleName: Int = getColumnIndexOrThrow(_stmt, "sampleName")
        val _result: MutableList<OrderEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: OrderEntity
          _item = OrderEntity(
            idloc = _stmt.getLong(_columnIndexOfIdloc),
            id = _stmt.getLong(_columnIndexOfId),
            fk = _stmt.getLong(_columnIndexOfFk),
            day = _stmt.getLong(_columnIndexOfDay).toInt(),
            meal = _stmt.getLong(_columnIndexOfMeal).toByte(),
            timeSampleLast = _stmt.getLong(_columnIndexOfTimeSampleLast).toShort(),
            uidDispose = _stmt.getLong(_columnIndexOfUidDispose),
            timeDispose = _stmt.getLong(_columnIndexOfTimeDispose),
            num = _stmt.getLong(_columnIndexOfNum).toShort(),
            sync = _stmt.getLong(_columnIndexOfSync).toByte(),
            sampleName = _stmt.getText(_columnIndexOfSampleName),
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets SyncStatus.UPLOADED. This matches by server id, so calling it with 0 marks every row that
   * has no server id yet.
   */
  public override suspend fun updateSyncUploadedById(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE order_dpm SET sync = 64 WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The same, but matched by local key.
   */
  public override suspend fun updateSyncUploadedByIdloc(idloc: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE order_dpm SET sync = 64 WHERE idloc = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, idloc)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Assigns 64 (UPLOADED), so a disposed row (1) leaves getUnuploadedDisposes. Placeholders are built as in getOrdersByIdlocs, here inside the transaction.
   */
  public override suspend fun updateSyncUploadedByIds(ids: List<Long>) {
     performSuspending(__db, false, true) { _connection ->
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("UPDATE `order_dpm` SET sync = 64 WHERE id IN (")
      val _inputSize: Int = ids.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      for (_item: Long in ids) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      try {
        // One step applies the update to every listed id. Ids with no row are ignored, and an id
        // shared by several rows marks all of them.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row of the fk, newest day first. Within a day, meals come in ascending order,
   * and ties in both day and meal are unordered.
   */
  public override suspend fun getAllByFkDesc(fk: Long): List<OrderEntity> {
    val _sql: String = "SELECT * FROM order_dpm WHERE fk = ? ORDER BY day DESC, meal ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, fk)
      try {
        val _columnIndexOfIdloc: Int = getColumnIndexOrThrow(_stmt, "idloc")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFk: Int = getColumnIndexOrThrow(_stmt, "fk")
        val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
        val _columnIndexOfMeal: Int = getColumnIndexOrThrow(_stmt, "meal")
        val _columnIndexOfTimeSampleLast: Int = getColumnIndexOrThrow(_stmt, "timeSampleLast")
        val _columnIndexOfUidDispose: Int = getColumnIndexOrThrow(_stmt, "uidDispose")
        val _columnIndexOfTimeDispose: Int = getColumnIndexOrThrow(_stmt, "timeDispose")
        val _columnIndexOfNum: Int = getColumnIndexOrThrow(_stmt, "num")
        val _columnIndexOfSync: Int = getColumnIndexOrThrow(_stmt, "sync")
        val _columnIndexOfSampleName: Int = getColumnIndexOrThrow(_stmt, "sampleName")
        val _result: MutableList<OrderEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: OrderEntity
          _item = OrderEntity(
            idloc = _stmt.getLong(_columnIndexOfIdloc),
            id = _stmt.getLong(_columnIndexOfId),
            fk = _stmt.getLong(_columnIndexOfFk),
            day = _stmt.getLong(_columnIndexOfDay).toInt(),
            meal = _stmt.getLong(_columnIndexOfMeal).toByte(),
            timeSampleLast = _stmt.getLong(_columnIndexOfTimeSampleLast).toShort(),
            uidDispose = _stmt.getLong(_columnIndexOfUidDispose),
            timeDispose = _stmt.getLong(_columnIndexOfTimeDispose),
            num = _stmt.getLong(_columnIndexOfNum).toShort(),
            sync = _stmt.getLong(_columnIndexOfSync).toByte(),
            sampleName = _stmt.getText(_columnIndexOfSampleName),
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getUnuploadedDisposes(): List<DisposeRecord> {
    // updateDispose sets SyncStatus.MODIFIED; updateSyncUploadedByIds sets UPLOADED after the upload.
    val _sql: String = "SELECT id, uidDispose, timeDispose FROM order_dpm WHERE sync = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // These fixed positions follow the SELECT list id, uidDispose, timeDispose.
        // Changing that list means changing these indexes.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfUidDispose: Int = 1
        val _columnIndexOfTimeDispose: Int = 2
        val _result: MutableList<DisposeRecord> = mutableListOf()
        while (_stmt.step()) {
          val _item: DisposeRecord
          _item = DisposeRecord(
            id = _stmt.getLong(_columnIndexOfId),
            uidDispose = _stmt.getLong(_columnIndexOfUidDispose),
            timeDispose = _stmt.getLong(_columnIndexOfTimeDispose),
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The list is empty because every column binds directly as an integer or text, so no type
   * converter is involved.
   */
  public companion object {
      public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
