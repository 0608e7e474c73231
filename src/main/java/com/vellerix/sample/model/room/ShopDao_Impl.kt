/*
 * Implements ShopDao by running SQL on connections that Room hands to each call. The single
 * adapter field holds an INSERT OR REPLACE over seven columns and turns null properties into SQL
 * NULL, and both insert and insertAll use it inside a write transaction. The readers map rows by
 * fixed column position and check each nullable column with isNull, so SQL NULL comes back as
 * Kotlin null. getShopsByFk and getShop return Flows that re-query when the shop table changes,
 * while getShopsByFkOnce reads one snapshot, so a write through this DAO makes the Flows emit
 * fresh results.
 */
package com.vellerix.sample.model.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public class ShopDao_Impl(
  private val __db: RoomDatabase,
) : ShopDao {
  /**
   * A shop whose key already exists is replaced rather than raising a conflict, so re-inserting it
   * updates the stored row.
   */
  private val __insertAdapterOfShopEntity: EntityInsertAdapter<ShopEntity> = object :
      EntityInsertAdapter<ShopEntity>() {
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `shop` (`id`,`name`,`box`,`g`,`mark`,`displayIndex`,`fk`) VALUES (?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: ShopEntity) {
      statement.bindLong(1, entity.id)
      val _tmpName: String? = entity.name
      // A null name becomes SQL NULL, which the readers map back to null. box, g and fk follow the
      // same pattern.
      if (_tmpName == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpName)
      }
      val _tmpBox: String? = entity.box
      if (_tmpBox == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpBox)
      }
      val _tmpG: Int? = entity.g
      if (_tmpG == null) {
        statement.bindNull(4)
      } else {
        statement.bindLong(4, _tmpG.toLong())
      }
      // mark and displayIndex are non-null and are always bound as integers. displayIndex defaults
      // to 0 in the entity.
      statement.bindLong(5, entity.mark.toLong())
      statement.bindLong(6, entity.displayIndex.toLong())
      val _tmpFk: Long? = entity.fk
      if (_tmpFk == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmpFk)
      }
    }
  }

  public override suspend fun insert(shop: ShopEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfShopEntity.insert(_connection, shop)
  }

  /**
   * The adapter binds and steps the statement once per element, all inside one transaction. If one
   * row fails, the whole batch is rolled back, and an empty list writes nothing.
   */
  public override suspend fun insertAll(shops: List<ShopEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfShopEntity.insert(_connection, shops)
  }

  /**
   * Removes every shop row regardless of fk, so open Flows then emit an empty list or null.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM shop")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun getShopsByFk(fk: Long): Flow<List<ShopEntity>> = createFlow(__db, false,
      arrayOf("shop")) { _connection ->
    val _sql: String = "SELECT * FROM shop WHERE fk = ? ORDER BY g ASC, id ASC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, fk)
      // These positions assume that SELECT * returns the columns in the same order the insert
      // adapter lists them.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfBox: Int = 2
      val _columnIndexOfG: Int = 3
      val _columnIndexOfMark: Int = 4
      val _columnIndexOfDisplayIndex: Int = 5
      val _columnIndexOfFk: Int = 6
      val _result: MutableList<ShopEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: ShopEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        // isNull is tested first so that an SQL NULL stays null in the entity instead of being
        // read as text.
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpBox: String?
        if (_stmt.isNull(_columnIndexOfBox)) {
          _tmpBox = null
        } else {
          _tmpBox = _stmt.getText(_columnIndexOfBox)
        }
        val _tmpG: Int?
        if (_stmt.isNull(_columnIndexOfG)) {
          _tmpG = null
        } else {
          // g is read as a Long and narrowed to Int.
          _tmpG = _stmt.getLong(_columnIndexOfG).toInt()
        }
        val _tmpMark: Int
        _tmpMark = _stmt.getLong(_columnIndexOfMark).toInt()
        val _tmpDisplayIndex: Int
        _tmpDisplayIndex = _stmt.getLong(_columnIndexOfDisplayIndex).toInt()
        val _tmpFk: Long?
        if (_stmt.isNull(_columnIndexOfFk)) {
          _tmpFk = null
        } else {
          _tmpFk = _stmt.getLong(_columnIndexOfFk)
        }
        _item = ShopEntity(
          id = _tmpId,
          name = _tmpName,
          box = _tmpBox,
          g = _tmpG,
          mark = _tmpMark,
          displayIndex = _tmpDisplayIndex,
          fk = _tmpFk,
        )
        _result.add(_item)
      }
      // When no shop has this fk, the result is an empty list.
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same query and mapping as getShopsByFk, but run once on a read-only connection without a
   * transaction, so later changes are not seen.
   */
  public override suspend fun getShopsByFkOnce(fk: Long): List<ShopEntity> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM shop WHERE fk = ? ORDER BY g ASC, id ASC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, fk)
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfBox: Int = 2
      val _columnIndexOfG: Int = 3
      val _columnIndexOfMark: Int = 4
      val _columnIndexOfDisplayIndex: Int = 5
      val _columnIndexOfFk: Int = 6
      val _result: MutableList<ShopEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: ShopEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpBox: String?
        if (_stmt.isNull(_columnIndexOfBox)) {
          _tmpBox = null
        } else {
          _tmpBox = _stmt.getText(_columnIndexOfBox)
        }
        val _tmpG: Int?
        if (_stmt.isNull(_columnIndexOfG)) {
          _tmpG = null
        } else {
          _tmpG = _stmt.getLong(_columnIndexOfG).toInt()
        }
        val _tmpMark: Int
        _tmpMark = _stmt.getLong(_columnIndexOfMark).toInt()
        val _tmpDisplayIndex: Int
        _tmpDisplayIndex = _stmt.getLong(_columnIndexOfDisplayIndex).toInt()
        val _tmpFk: Long?
        if (_stmt.isNull(_columnIndexOfFk)) {
          _tmpFk = null
        } else {
          _tmpFk = _stmt.getLong(_columnIndexOfFk)
        }
        _item = ShopEntity(
          id = _tmpId,
          name = _tmpName,
          box = _tmpBox,
          g = _tmpG,
          mark = _tmpMark,
          displayIndex = _tmpDisplayIndex,
          fk = _tmpFk,
        )
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Emits null while no row has this id, and a ShopEntity once such a row exists. Only the first
   * stepped row is read.
   */
  public override fun getShop(id: Long): Flow<ShopEntity?> = createFlow(__db, false, arrayOf("shop")) {
      _connection ->
    val _sql: String = "SELECT * FROM shop WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfBox: Int = 2
      val _columnIndexOfG: Int = 3
      val _columnIndexOfMark: Int = 4
      val _columnIndexOfDisplayIndex: Int = 5
      val _columnIndexOfFk: Int = 6
      val _result: ShopEntity?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpBox: String?
        if (_stmt.isNull(_columnIndexOfBox)) {
          _tmpBox = null
        } else {
          _tmpBox = _stmt.getText(_columnIndexOfBox)
        }
        val _tmpG: Int?
        if (_stmt.isNull(_columnIndexOfG)) {
          _tmpG = null
        } else {
          _tmpG = _stmt.getLong(_columnIndexOfG).toInt()
        }
        val _tmpMark: Int
        _tmpMark = _stmt.getLong(_columnIndexOfMark).toInt()
        val _tmpDisplayIndex: Int
        _tmpDisplayIndex = _stmt.getLong(_columnIndexOfDisplayIndex).toInt()
        val _tmpFk: Long?
        if (_stmt.isNull(_columnIndexOfFk)) {
          _tmpFk = null
        } else {
          _tmpFk = _stmt.getLong(_columnIndexOfFk)
        }
        _result = ShopEntity(
          id = _tmpId,
          name = _tmpName,
          box = _tmpBox,
          g = _tmpG,
          mark = _tmpMark,
          displayIndex = _tmpDisplayIndex,
          fk = _tmpFk,
        )
      } else {
        // An empty result maps to null rather than an exception.
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
      /**
       * No type converters are needed, so the list is empty.
       */
      public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
