/*
 * Room entity stored in a table named DisposeRecord, keyed by id.
 */
package com.vellerix.sample.model.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DisposeRecord(
    @PrimaryKey
    val id: Long,
    val uidDispose: Long,
    val timeDispose: Long,
)
