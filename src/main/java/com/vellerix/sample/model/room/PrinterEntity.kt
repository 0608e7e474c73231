package com.vellerix.sample.model.room

/**
 * 打印机设置
 */
public data class PrinterEntity(
    val deviceName: String,
    val productName: String,
    val vendorId: Int,
    val productId: Int,
    val printerType: String,
    val hasCutter: Boolean
)
