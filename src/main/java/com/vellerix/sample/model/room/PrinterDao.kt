/*
 * Declares the printer table operations: three suspend writes, a suspend one-shot read, and
 * getAll, which returns a Flow of the list.
 */
package com.vellerix.sample.model.room

import kotlinx.coroutines.flow.Flow

public interface PrinterDao {
    public suspend fun insert(printer: PrinterEntity)

    public suspend fun delete(printer: PrinterEntity)

    public suspend fun deleteByDeviceName(deviceName: String)

    public fun getAll(): Flow<List<PrinterEntity>>

    public suspend fun getAllOnce(): List<PrinterEntity>
}
