/*
 * Declares Room access to the meal table, grouping rows by fk. It offers observable and one-shot
 * reads, plus a delete that clears one fk group.
 */
package com.vellerix.sample.model.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface MealDao {

    @Query("SELECT * FROM meal")
    fun getAllMeals(): Flow<List<MealEntity>>

    /** 一次性拉取，返回 List */
    @Query("SELECT * FROM meal")
    suspend fun getAllMealsOnce(): List<MealEntity>

    /** 按 fk 一次性拉取 */
    @Query("SELECT * FROM meal WHERE fk = :fk")
    suspend fun getMealsByFkOnce(fk: Long): List<MealEntity>

    /** 按 fk 观察（Flow，数据变化时自动更新） */
    @Query("SELECT * FROM meal WHERE fk = :fk")
    fun getMealsByFk(fk: Long): Flow<List<MealEntity>>

    /**
     * REPLACE overwrites a row whose idloc already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(meals: List<MealEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(meal: MealEntity)

    /**
     * Clears every meal row regardless of fk, whereas deleteByFk removes one group only.
     */
    @Query("DELETE FROM meal")
    suspend fun deleteAll()

    /** 按 fk 清除：同一 fk 的全部记录 */
    @Query("DELETE FROM meal WHERE fk = :fk")
    suspend fun deleteByFk(fk: Long)
}
