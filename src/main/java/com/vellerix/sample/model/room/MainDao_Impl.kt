/*
 * Implements MainDao over a RoomDatabase. The INSERT adapter and the UPDATE statement share one
 * binding helper, so both bind name, g, box, tag and label the same way. Reads go through
 * createFlow with query objects, and writes run through performSuspending with isReadOnly false
 * and inTransaction true.
 */
package com.vellerix.sample.model.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import unnamed.OrderQueries
import unnamed.RoomDaoFunction
import unnamed.createFlow
import unnamed.performSuspending

/**
 * Room DAO for main, the canteen row. Reads pass (true, false) to performSuspending and writes
 * pass (false, true).
 */
class MainDao_Impl(private val `db`: RoomDatabase) : MainDao {
  /**
   * Created once in init and used only by insert.
   */
  private val insertAdapter: EntityInsertAdapter<MainEntity>

  init {
    this.insertAdapter = object : EntityInsertAdapter<MainEntity>() {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `main` (`id`,`name`,`g`,`box`,`tag`,`label`) VALUES (?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: MainEntity) {
        statement.bindLong(1, entity.id)
        // The fields start at index 2 here because id takes index 1 in the INSERT column list.
        bindFields(statement, 2, entity.name, entity.g, entity.box, entity.tag, entity.label)
      }
    }
  }

  override fun getAll(): Flow<List<MainEntity>> = createFlow(db, false, arrayOf("main"),
      RoomDaoFunction(26))

  override fun getMain(id: Long): Flow<MainEntity?> = createFlow(db, false, arrayOf("main"),
      OrderQueries(6, id))

  override suspend fun insert(main: MainEntity): Unit =
      androidx.room.util.performSuspending(db, false, true) { _connection ->
    insertAdapter.insert(_connection, main)
  }

  override suspend fun deleteAll(): Unit = performSuspending(db, false, true, RoomDaoFunction(25))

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
    // The finally closes the prepared statement even when binding or step throws.
    try {
      // With first = 1 the five fields take indexes 1 to 5, so label lands at 1 + 4 = 5 and index
      // 6 is left for id in the WHERE clause.
      bindFields(_stmt, 1, name, g, box, tag, label)
      _stmt.bindLong(6, id)
      // A single step runs the UPDATE, and no result rows are read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list, so this DAO needs no type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Binds name, g, box, tag and label from index [first] on; a null is bound as NULL.
     */
    private fun bindFields(statement: SQLiteStatement, first: Int, name: String?, g: Int?,
        box: String?, tag: Byte?, label: Byte?) {
      // Offsets follow the parameter order, so callers' SQL must list the columns as name, g, box,
      // tag, label.
      if (name == null) statement.bindNull(first) else statement.bindText(first, name)
      if (g == null) statement.bindNull(first + 1) else statement.bindLong(first + 1, g.toLong())
      if (box == null) statement.bindNull(first + 2) else statement.bindText(first + 2, box)
      // tag and label are widened with toLong, so a tag of 7 binds the integer 7.
      if (tag == null) statement.bindNull(first + 3) else statement.bindLong(first + 3, tag.toLong())
      if (label == null) statement.bindNull(first + 4) else statement.bindLong(first + 4, label.toLong())
    }
  }
}
