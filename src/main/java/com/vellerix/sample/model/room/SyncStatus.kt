/*
 * Byte codes for a sync state; each nonzero code is one distinct bit.
 */
package com.vellerix.sample.model.room

object SyncStatus {
    // （默认）未同步过此数据
    const val NEW: Byte = 0b0000_0000
    // 已修改
    const val MODIFIED: Byte = 0b0000_0001
    // 已同步
    const val UPLOADED: Byte = 0b0100_0000
    // 标记删除
    const val DELETED: Byte = 0b0001_0000
}
