/*
 * Declares Room reads and writes for the main table, including an update that rewrites five
 * columns of an existing row by id.
 */
package com.vellerix.sample.model.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface MainDao {

    /**
     * Room re-runs this query and emits a new list whenever main changes.
     */
    @Query("SELECT * FROM main")
    fun getAll(): Flow<List<MainEntity>>

    @Query("SELECT * FROM main WHERE id = :id")
    fun getMain(id: Long): Flow<MainEntity?>

    /**
     * REPLACE swaps any row with the same id for the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(main: MainEntity)

    @Query("DELETE FROM main")
    suspend fun deleteAll()

    /**
     * 按 id 局部更新 main 的各字段。
     */
    @Query("UPDATE main SET name = :name, g = :g, box = :box, tag = :tag, label = :label WHERE id = :id")
    suspend fun updateMainFields(
        id: Long,
        name: String,
        g: Int?,
        box: String?,
        tag: Byte?,
        label: Byte?,
    )
}
