/*
 * Implements MealDao over a RoomDatabase. Reads go through createFlow or performSuspending with
 * query objects, mostly keyed by fk. Single and batch inserts share one adapter, whose SQL lets
 * the database assign idloc when it is 0.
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
 * Room DAO for meal, the canteen's meal slots. Reads pass (true, false) to performSuspending and
 * writes pass (false, true).
 */
class MealDao_Impl(private val `db`: RoomDatabase) : MealDao {
  /**
   * Built once in init, and its bind order matches the five columns in createQuery.
   */
  private val insertAdapter: EntityInsertAdapter<MealEntity>

  init {
    this.insertAdapter = object : EntityInsertAdapter<MealEntity>() {
      // nullif(?, 0) turns an idloc of 0 into NULL, so SQLite assigns a new row id.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `meal` (`idloc`,`fk`,`meal`,`t1`,`t2`) VALUES (nullif(?, 0),?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: MealEntity) {
        // idloc is bound as is: an idloc of 5 replaces row 5, while 0 inserts a fresh row.
        statement.bindLong(1, entity.idloc)
        statement.bindLong(2, entity.fk)
        // meal, t1 and t2 are widened with toLong, so their signs are kept.
        statement.bindLong(3, entity.meal.toLong())
        statement.bindLong(4, entity.t1.toLong())
        statement.bindLong(5, entity.t2.toLong())
      }
    }
  }

  override fun getAllMeals(): Flow<List<MealEntity>> = createFlow(db, false, arrayOf("meal"),
      RoomDaoFunction(27))

  override suspend fun getAllMealsOnce(): List<MealEntity> = performSuspending(db, true, false,
      RoomDaoFunction(28))

  override suspend fun getMealsByFkOnce(fk: Long): List<MealEntity> = performSuspending(db, true,
      false, OrderQueries(9, fk))

  override fun getMealsByFk(fk: Long): Flow<List<MealEntity>> = createFlow(db, false,
      arrayOf("meal"), OrderQueries(7, fk))

  /**
   * The whole list is inserted inside one performSuspending block with inTransaction true.
   */
  override suspend fun insertAll(meals: List<MealEntity>): Unit =
      androidx.room.util.performSuspending(db, false, true) { _connection ->
    insertAdapter.insert(_connection, meals)
  }

  override suspend fun insert(meal: MealEntity): Unit =
      androidx.room.util.performSuspending(db, false, true) { _connection ->
    insertAdapter.insert(_connection, meal)
  }

  override suspend fun deleteAll(): Unit = performSuspending(db, false, true, RoomDaoFunction(29))

  /**
   * Removes only rows whose fk equals the argument, so an fk with no rows changes nothing.
   */
  override suspend fun deleteByFk(fk: Long): Unit = performSuspending(db, false, true,
      OrderQueries(8, fk))

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
