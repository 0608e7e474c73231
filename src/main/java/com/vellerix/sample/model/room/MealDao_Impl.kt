package com.vellerix.sample.model.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import unnamed.OrderQueries
import unnamed.createFlow
import unnamed.performSuspending

/**
 * Room DAO for meal, the canteen's meal slots. Reads pass (true, false) to performSuspending and
 * writes pass (false, true).
 */
class MealDao_Impl(private val `db`: RoomDatabase) : MealDao {
  private val insertAdapter: EntityInsertAdapter<MealEntity>

  init {
    this.insertAdapter = object : EntityInsertAdapter<MealEntity>() {
      // nullif(?, 0) turns an idloc of 0 into NULL, so SQLite assigns a new row id.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `meal` (`idloc`,`fk`,`meal`,`t1`,`t2`) VALUES (nullif(?, 0),?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: MealEntity) {
        statement.bindLong(1, entity.idloc)
        statement.bindLong(2, entity.fk)
        statement.bindLong(3, entity.meal.toLong())
        statement.bindLong(4, entity.t1.toLong())
        statement.bindLong(5, entity.t2.toLong())
      }
    }
  }

  override fun getAllMeals(): Flow<List<MealEntity>> =
      androidx.room.coroutines.createFlow(db, false, arrayOf("meal")) { _connection ->
    readAll(_connection.prepare("SELECT * FROM meal"))
  }

  override suspend fun getAllMealsOnce(): List<MealEntity> =
      androidx.room.util.performSuspending(db, true, false) { _connection ->
    readAll(_connection.prepare("SELECT * FROM meal"))
  }

  override suspend fun getMealsByFkOnce(fk: Long): List<MealEntity> = performSuspending(db, true,
      false, OrderQueries(9, fk))

  override fun getMealsByFk(fk: Long): Flow<List<MealEntity>> = createFlow(db, false,
      arrayOf("meal"), OrderQueries(7, fk))

  override suspend fun insertAll(meals: List<MealEntity>): Unit =
      androidx.room.util.performSuspending(db, false, true) { _connection ->
    insertAdapter.insert(_connection, meals)
  }

  override suspend fun insert(meal: MealEntity): Unit =
      androidx.room.util.performSuspending(db, false, true) { _connection ->
    insertAdapter.insert(_connection, meal)
  }

  override suspend fun deleteAll(): Unit =
      androidx.room.util.performSuspending(db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM meal")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun deleteByFk(fk: Long): Unit = performSuspending(db, false, true,
      OrderQueries(8, fk))

  /**
   * Reads every row of a prepared meal query and closes it.
   */
  private fun readAll(_stmt: SQLiteStatement): List<MealEntity> {
    try {
      val _columnIndexOfIdloc: Int = getColumnIndexOrThrow(_stmt, "idloc")
      val _columnIndexOfFk: Int = getColumnIndexOrThrow(_stmt, "fk")
      val _columnIndexOfMeal: Int = getColumnIndexOrThrow(_stmt, "meal")
      val _columnIndexOfT1: Int = getColumnIndexOrThrow(_stmt, "t1")
      val _columnIndexOfT2: Int = getColumnIndexOrThrow(_stmt, "t2")
      val _result: MutableList<MealEntity> = mutableListOf()
      while (_stmt.step()) {
        _result.add(MealEntity(
          idloc = _stmt.getLong(_columnIndexOfIdloc),
          fk = _stmt.getLong(_columnIndexOfFk),
          meal = _stmt.getLong(_columnIndexOfMeal).toByte(),
          t1 = _stmt.getLong(_columnIndexOfT1).toShort(),
          t2 = _stmt.getLong(_columnIndexOfT2).toShort(),
        ))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
