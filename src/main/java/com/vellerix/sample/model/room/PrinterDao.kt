package com.vellerix.sample.model.room

import unnamed.qg0

/**
 * Both reads return printers sorted by deviceName, byte-wise ascending.
 */
public interface PrinterDao {
    public suspend fun insert(printer: PrinterEntity)

    public suspend fun delete(printer: PrinterEntity)

    public suspend fun deleteByDeviceName(deviceName: String)

    public fun getAll(): qg0<List<PrinterEntity>>

    public suspend fun getAllOnce(): List<PrinterEntity>
}
