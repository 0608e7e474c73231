/*
 * Implements PrinterDao by running SQL on connections that Room lends to each call. Writes go
 * through performSuspending on a read-write connection inside a transaction, and insert and delete
 * delegate to the two adapter fields. Both readers run the same SELECT and map each row by fixed
 * column position into a PrinterEntity. getAllOnce reads once on a read-only connection, while
 * getAll wraps the read in createFlow so it runs again when the printer table changes. Every
 * prepared statement is closed in a finally block, even when stepping throws.
 */
package com.vellerix.sample.model.room

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public class PrinterDao_Impl(
  private val __db: RoomDatabase,
) : PrinterDao {
  /**
   * With OR REPLACE, a row that collides on a unique or primary key is deleted and the new one is
   * written, so inserting an existing printer overwrites it instead of failing.
   */
  private val __insertAdapterOfPrinterEntity: EntityInsertAdapter<PrinterEntity> = object :
      EntityInsertAdapter<PrinterEntity>() {
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `printer` (`deviceName`,`productName`,`vendorId`,`productId`,`printerType`,`hasCutter`) VALUES (?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: PrinterEntity) {
      statement.bindText(1, entity.deviceName)
      statement.bindText(2, entity.productName)
      statement.bindLong(3, entity.vendorId.toLong())
      statement.bindLong(4, entity.productId.toLong())
      statement.bindText(5, entity.printerType)
      // The Boolean is stored as an integer, 1 for true and 0 for false.
      val _tmp: Int = if (entity.hasCutter) 1 else 0
      statement.bindLong(6, _tmp.toLong())
    }
  }

  /**
   * Rows are matched on deviceName alone, so the passed entity's other fields do not change which
   * rows are removed.
   */
  private val __deleteAdapterOfPrinterEntity: EntityDeleteOrUpdateAdapter<PrinterEntity> = object :
      EntityDeleteOrUpdateAdapter<PrinterEntity>() {
    public override fun createQuery(): String = "DELETE FROM `printer` WHERE `deviceName` = ?"

    public override fun bind(statement: SQLiteStatement, entity: PrinterEntity) {
      statement.bindText(1, entity.deviceName)
    }
  }

  public override suspend fun insert(printer: PrinterEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPrinterEntity.insert(_connection, printer)
  }

  /**
   * handle returns the number of rows removed, but this method drops that count, so deleting a
   * printer that is not stored completes without error.
   */
  public override suspend fun delete(printer: PrinterEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfPrinterEntity.handle(_connection, printer)
  }

  /**
   * Has the same effect as delete but needs only the name. A name with no row changes nothing, and
   * one step is enough because a DELETE yields no result rows.
   */
  public override suspend fun deleteByDeviceName(deviceName: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM printer WHERE deviceName = ?")
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, deviceName)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs once when the Flow is first collected and again each time Room reports the printer table
   * as changed. The rows come sorted by deviceName in ascending order.
   */
  public override fun getAll(): Flow<List<PrinterEntity>> = createFlow(__db, false, arrayOf("printer")) {
      _connection ->
    val _sql: String = "SELECT * FROM printer ORDER BY deviceName ASC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // These positions assume that SELECT * returns the columns in the same order the insert
      // adapter lists them. Reordering or adding table columns would shift them.
      val _columnIndexOfDeviceName: Int = 0
      val _columnIndexOfProductName: Int = 1
      val _columnIndexOfVendorId: Int = 2
      val _columnIndexOfProductId: Int = 3
      val _columnIndexOfPrinterType: Int = 4
      val _columnIndexOfHasCutter: Int = 5
      val _result: MutableList<PrinterEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: PrinterEntity
        val _tmpDeviceName: String
        _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName)
        val _tmpProductName: String
        _tmpProductName = _stmt.getText(_columnIndexOfProductName)
        val _tmpVendorId: Int
        _tmpVendorId = _stmt.getLong(_columnIndexOfVendorId).toInt()
        val _tmpProductId: Int
        _tmpProductId = _stmt.getLong(_columnIndexOfProductId).toInt()
        val _tmpPrinterType: String
        _tmpPrinterType = _stmt.getText(_columnIndexOfPrinterType)
        val _tmpHasCutter: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfHasCutter).toInt()
        // Any nonzero value reads as true: a stored 2 or -1 gives true, and only 0 gives false.
        _tmpHasCutter = _tmp != 0
        _item = PrinterEntity(
          deviceName = _tmpDeviceName,
          productName = _tmpProductName,
          vendorId = _tmpVendorId,
          productId = _tmpProductId,
          printerType = _tmpPrinterType,
          hasCutter = _tmpHasCutter,
        )
        _result.add(_item)
      }
      // An empty table yields an empty list, not null.
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * This is a single snapshot taken on a read-only connection with no transaction, and later
   * changes are not seen.
   */
  public override suspend fun getAllOnce(): List<PrinterEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM printer ORDER BY deviceName ASC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfDeviceName: Int = 0
      val _columnIndexOfProductName: Int = 1
      val _columnIndexOfVendorId: Int = 2
      val _columnIndexOfProductId: Int = 3
      val _columnIndexOfPrinterType: Int = 4
      val _columnIndexOfHasCutter: Int = 5
      val _result: MutableList<PrinterEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: PrinterEntity
        val _tmpDeviceName: String
        _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName)
        val _tmpProductName: String
        _tmpProductName = _stmt.getText(_columnIndexOfProductName)
        val _tmpVendorId: Int
        _tmpVendorId = _stmt.getLong(_columnIndexOfVendorId).toInt()
        val _tmpProductId: Int
        _tmpProductId = _stmt.getLong(_columnIndexOfProductId).toInt()
        val _tmpPrinterType: String
        _tmpPrinterType = _stmt.getText(_columnIndexOfPrinterType)
        val _tmpHasCutter: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfHasCutter).toInt()
        _tmpHasCutter = _tmp != 0
        _item = PrinterEntity(
          deviceName = _tmpDeviceName,
          productName = _tmpProductName,
          vendorId = _tmpVendorId,
          productId = _tmpProductId,
          printerType = _tmpPrinterType,
          hasCutter = _tmpHasCutter,
        )
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
      /**
       * The DAO needs no type converters, so the list is empty.
       */
      public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
