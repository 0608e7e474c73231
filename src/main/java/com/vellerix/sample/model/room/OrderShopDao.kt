package com.vellerix.sample.model.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * 订单商店数据访问对象
 * 提供对order_shop表的CRUD操作
 */
@Dao
interface OrderShopDao {

    /**
     * 插入订单商店
     * @param orderShop 订单商店实体
     * @return 插入记录的ID
     */
    @Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    suspend fun insert(orderShop: OrderShopEntity): Long

    /**
     * 通过本地ID获取订单商店
     * @param idloc 本地主键ID
     * @return 订单商店实体
     */
    @Query("SELECT * FROM order_shop WHERE idloc = :idloc AND sync <> 16")
    suspend fun getOrderShopByIdloc(idloc: Long): OrderShopEntity?

    /**
     * 获取指定订单的所有商店
     * @param oid 订单ID
     * @return 订单商店列表
     */
    @Query("SELECT * FROM order_shop WHERE oid = :oid AND sync <> 16")
    fun getOrderShopsByOrderId(oid: Long): Flow<List<OrderShopEntity>>

    /**
     * 获取单个订单商店
     * @param idloc 本地主键ID
     * @return 订单商店实体
     */
    @Query("SELECT * FROM order_shop WHERE idloc = :idloc AND sync <> 16")
    fun getOrderShop(idloc: Long): Flow<OrderShopEntity?>

    /**
     * 删除订单商店
     * @param idloc 订单商店ID
     */
    @Query("DELETE FROM order_shop WHERE idloc = :idloc")
    suspend fun deleteByIdloc(idloc: Long)

    /**
     * 删除所有订单商店
     */
    @Query("DELETE FROM order_shop")
    suspend fun deleteAll()

    /**
     * 更新同步状态标记为已删除
     * @param idloc 订单商店ID
     */
    @Query("UPDATE order_shop SET sync = 16 WHERE idloc = :idloc")
    suspend fun updateSyncDeletedByIdloc(idloc: Long)

    /**
     * 获取所有订单商店
     * @return 订单商店列表
     */
    @Query("SELECT * FROM order_shop WHERE sync <> 16")
    suspend fun getAll(): List<OrderShopEntity>

    /**
     * 通过订单ID和商店ID获取订单商店
     * @param oid 订单ID
     * @param sid 商店ID
     * @return 订单商店实体
     */
    @Query("SELECT * FROM order_shop WHERE oid = :oid AND sid = :sid AND sync <> 16")
    suspend fun getOrderShopByOidAndSid(oid: Long, sid: Long): OrderShopEntity?

    /**
     * 通过订单ID和商店ID获取订单商店
     * @param oid 订单ID
     * @param sid 商店ID
     * @return 订单商店实体
     */
    @Query("SELECT * FROM order_shop WHERE oid = :oid AND sid = :sid")
    suspend fun getOrderShopByOidAndSidIncludeDeleted(oid: Long, sid: Long): OrderShopEntity?

    /**
     * 获取所有未上传的订单商店
     * @return 未上传的订单商店列表
     */
    @Query("SELECT * FROM order_shop WHERE sync = 0")
    suspend fun getUnuploadedOrderShops(): List<OrderShopEntity>

    /**
     * 获取所有未上传的已删除订单商店ID
     * @return 未上传的已删除订单商店服务器ID列表
     */
    @Query("SELECT id FROM order_shop WHERE sync = 16")
    suspend fun getUnuploadedDeletedOrderShopIds(): List<Long>

    /**
     * 根据ID列表删除订单商店记录
     * @param ids ID列表
     */
    @Query("DELETE FROM order_shop WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)

    /**
     * 更新记录同步状态
     * @param idloc 本地主键ID
     * @param sync 同步状态值
     */
    @Query("UPDATE order_shop SET sync = :sync WHERE idloc = :idloc")
    suspend fun updateSyncByIdloc(idloc: Long, sync: Byte)
    
    /**
     * 更新记录的服务器ID
     * @param idloc 本地主键ID
     * @param serverId 服务器ID
     */
    @Query("UPDATE order_shop SET id = :serverId WHERE idloc = :idloc")
    suspend fun updateServerId(idloc: Long, serverId: Long)
    
    /**
     * 获取指定订单ID列表的有效订单商店
     * @param oids 订单ID列表
     * @return 订单商店列表
     */
    @Query("SELECT * FROM order_shop WHERE oid IN (:oids) AND sync <> 16")
    suspend fun getOrderShopsByOids(oids: List<Long>): List<OrderShopEntity>
    
    /**
     * 通过本地IDloc列表查询订单商店
     * @param idlocs 本地IDloc列表
     * @return 订单商店列表
     */
    @Query("SELECT * FROM order_shop WHERE idloc IN (:idlocs)")
    suspend fun getOrderShopsByIdlocs(idlocs: List<Long>): List<OrderShopEntity>
}
