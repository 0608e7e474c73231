/*
 * Implements GoodsDao over a RoomDatabase. Reads go through createFlow or performSuspending with a
 * query object, and the multi-shop read builds its SQL at call time. Both inserts bind each
 * GoodsEntity through one adapter that is built in init and reused for every write.
 */
package com.vellerix.sample.model.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import unnamed.OrderQueries
import unnamed.RoomDaoFunction
import unnamed.RoomDaoQuery
import unnamed.createFlow
import unnamed.performSuspending

/**
 * Room DAO for goods. Reads pass (true, false) to performSuspending and writes pass (false, true),
 * so each write runs in its own transaction.
 */
class GoodsDao_Impl(private val `db`: RoomDatabase) : GoodsDao {
  /**
   * Its bind order must match the column order in createQuery.
   */
  private val insertAdapter: EntityInsertAdapter<GoodsEntity>

  init {
    this.insertAdapter = object : EntityInsertAdapter<GoodsEntity>() {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `goods` (`id`,`name`,`mark`,`shopId`) VALUES (?,?,?,?)"

      // Binds in column order: id at 1, then name, mark and shopId, each bound as NULL when the
      // property is null.
      override fun bind(statement: SQLiteStatement, entity: GoodsEntity) {
        statement.bindLong(1, entity.id)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpMark: Byte? = entity.mark
        if (_tmpMark == null) {
          statement.bindNull(3)
        } else {
          // mark is widened to a long, so a Byte of -3 is stored as the integer -3.
          statement.bindLong(3, _tmpMark.toLong())
        }
        val _tmpShopId: Long? = entity.shopId
        if (_tmpShopId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpShopId)
        }
      }
    }
  }

  override fun getAllGoods(): Flow<List<GoodsEntity>> = createFlow(db, false, arrayOf("goods"),
      RoomDaoFunction(11))

  override suspend fun getAllGoodsOnce(): List<GoodsEntity> = performSuspending(db, true, false,
      RoomDaoFunction(12))

  override fun getGoods(id: Long): Flow<GoodsEntity?> = createFlow(db, false, arrayOf("goods"),
      OrderQueries(3, id))

  override suspend fun getGoodsByShopIdOnce(shopId: Long): List<GoodsEntity> =
      performSuspending(db, true, false, OrderQueries(5, shopId))

  override fun getGoodsByShopId(shopId: Long): Flow<List<GoodsEntity>> = createFlow(db, false,
      arrayOf("goods"), OrderQueries(4, shopId))

  /**
   * One placeholder per shop id; an empty list matches nothing.
   */
  override suspend fun getGoodsByShopIdsOnce(shopIds: List<Long>): List<GoodsEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM goods WHERE shopId IN (")
    val _inputSize: Int = shopIds.size
    // For three ids this yields "IN (?,?,?)", and the ids go to RoomDaoQuery with the SQL. Each id
    // takes one bound parameter, so the list must stay within SQLite's parameter limit.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db, true, false, RoomDaoQuery(_sql, shopIds, 0))
  }

  /**
   * Runs the adapter's INSERT OR REPLACE with isReadOnly false and inTransaction true.
   */
  override suspend fun insert(goods: GoodsEntity): Unit =
      androidx.room.util.performSuspending(db, false, true) { _connection ->
    insertAdapter.insert(_connection, goods)
  }

  /**
   * All rows go through the same adapter inside one performSuspending block, so the whole batch
   * shares one transaction.
   */
  override suspend fun insertAll(goodsList: List<GoodsEntity>): Unit =
      androidx.room.util.performSuspending(db, false, true) { _connection ->
    insertAdapter.insert(_connection, goodsList)
  }

  override suspend fun deleteAll(): Unit = performSuspending(db, false, true, RoomDaoFunction(10))

  public companion object {
    // Returns an empty list, since every goods field is a Long, String or Byte.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
