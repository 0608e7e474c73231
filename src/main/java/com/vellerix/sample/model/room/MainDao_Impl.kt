package com.vellerix.sample.model.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import unnamed.OrderQueries
import unnamed.createFlow

/**
 * Room DAO for main, the canteen row. Reads pass (true, false) to performSuspending and writes
 * pass (false, true).
 */
class MainDao_Impl(private val `db`: RoomDatabase) : MainDao {
  private val insertAdapter: EntityInsertAdapter<MainEntity>

  init {
    this.insertAdapter = object : EntityInsertAdapter<MainEntity>() {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `main` (`id`,`name`,`g`,`box`,`tag`,`label`) VALUES (?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: MainEntity) {
        statement.bindLong(1, entity.id)
        bindFields(statement, 2, entity.name, entity.g, entity.box, entity.tag, entity.label)
      }
    }
  }

  override fun getAll(): Flow<List<MainEntity>> =
      androidx.room.coroutines.createFlow(db, false, arrayOf("main")) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM main")
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfG: Int = getColumnIndexOrThrow(_stmt, "g")
      val _columnIndexOfBox: Int = getColumnIndexOrThrow(_stmt, "box")
      val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      val _result: MutableList<MainEntity> = mutableListOf()
      while (_stmt.step()) {
        _result.add(MainEntity(
          id = _stmt.getLong(_columnIndexOfId),
          name = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName),
          g = if (_stmt.isNull(_columnIndexOfG)) null else _stmt.getLong(_columnIndexOfG).toInt(),
          box = if (_stmt.isNull(_columnIndexOfBox)) null else _stmt.getText(_columnIndexOfBox),
          tag = if (_stmt.isNull(_columnIndexOfTag)) null else _stmt.getLong(_columnIndexOfTag).toByte(),
          label = if (_stmt.isNull(_columnIndexOfLabel)) null else _stmt.getLong(_columnIndexOfLabel).toByte(),
        ))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  override fun getMain(id: Long): Flow<MainEntity?> = createFlow(db, false, arrayOf("main"),
      OrderQueries(6, id))

  override suspend fun insert(main: MainEntity): Unit =
      androidx.room.util.performSuspending(db, false, true) { _connection ->
    insertAdapter.insert(_connection, main)
  }

  override suspend fun deleteAll(): Unit =
      androidx.room.util.performSuspending(db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM main")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Matches by id; an unknown id changes nothing.
   */
  override suspend fun updateMainFields(
    id: Long,
    name: String,
    g: Int?,
    box: String?,
    tag: Byte?,
    label: Byte?,
  ): Unit = androidx.room.util.performSuspending(db, false, true) { _connection ->
    val _stmt: SQLiteStatement =
        _connection.prepare("UPDATE main SET name = ?, g = ?, box = ?, tag = ?, label = ? WHERE id = ?")
    try {
      bindFields(_stmt, 1, name, g, box, tag, label)
      _stmt.bindLong(6, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Binds name, g, box, tag and label from index [first] on; a null is bound as NULL.
     */
    private fun bindFields(statement: SQLiteStatement, first: Int, name: String?, g: Int?,
        box: String?, tag: Byte?, label: Byte?) {
      if (name == null) statement.bindNull(first) else statement.bindText(first, name)
      if (g == null) statement.bindNull(first + 1) else statement.bindLong(first + 1, g.toLong())
      if (box == null) statement.bindNull(first + 2) else statement.bindText(first + 2, box)
      if (tag == null) statement.bindNull(first + 3) else statement.bindLong(first + 3, tag.toLong())
      if (label == null) statement.bindNull(first + 4) else statement.bindLong(first + 4, label.toLong())
    }
  }
}
