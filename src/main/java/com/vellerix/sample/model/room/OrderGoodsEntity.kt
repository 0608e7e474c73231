package com.vellerix.sample.model.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 订单商品实体
 * 表示订单中的商品明细，关联到特定商店的订单
 */
@Entity(tableName = "order_goods")
data class OrderGoodsEntity(
    /**
     * 本地主键ID，自增
     */
    @PrimaryKey(autoGenerate = true)
    val idloc: Long = 0,
    
    /**
     * 服务器唯一ID
     * 对于未同步到服务器的记录，此值为0
     */
    val id: Long = 0,
    val mainId: Long = 0,
    /**
     * 所属订单商店ID
     */
    val osid: Long,
    
    /**
     * 商品ID
     */
    val gid: Long,
    
    /**
     * 商品名称
     */
    val name: String?,
    
    /**
     * 商品数量
     */
    val g: Short,
    
    val time:Short,

    /**
     * 新增，删除，修改标记
     */
    val tag: Byte,
    val uid:Long,
    /**
     * 标记是否需要上传：同步状态
     */
    val sync: Byte = 0,
)
