/*
 * Room row of the main table, keyed by id, passing id and name up to BaseEntity.
 */
package com.vellerix.sample.model.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import unnamed.BaseEntity

@Entity(tableName = "main")
data class MainEntity(
    @PrimaryKey
    override val id: Long,
    override val name: String?,
    val g: Int?,
    val box: String?,
    val tag: Byte? = null,
    val label: Byte? = null,
) : BaseEntity(id, name)
