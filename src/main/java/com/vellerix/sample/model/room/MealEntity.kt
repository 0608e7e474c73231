/*
 * Room row of the meal table, where every field except idloc must be supplied.
 */
package com.vellerix.sample.model.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "meal")
data class MealEntity(
    // 0 表示由数据库自动生成
    @PrimaryKey(autoGenerate = true)
    val idloc: Long = 0L,
    val fk: Long,
    val meal: Byte,
    val t1: Short,
    val t2: Short,
)
