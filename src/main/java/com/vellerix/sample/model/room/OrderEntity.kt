/*
 * Row of order_dpm. An idloc of 0 lets the insert assign a key, and id, sync and sampleName take
 * defaults when omitted.
 */
package com.vellerix.sample.model.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "order_dpm",
)
data class OrderEntity(
    @PrimaryKey(autoGenerate = true)
    val idloc: Long = 0,
    val id: Long = 0,
    val fk: Long,
    val day: Int,
    val meal: Byte,
    val timeSampleLast: Short,
    val uidDispose: Long,
    val timeDispose: Long,
    val num: Short,
    val sync: Byte = 0,
    val sampleName: String = "",
)
