/*
 * Database blocks that each take a SQLite connection and do one write on the order_shop or
 * order_goods table, either through the generated DAO helpers or through one prepared UPDATE.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import com.vellerix.sample.model.room.OrderGoodsDao_Impl
import com.vellerix.sample.model.room.OrderGoodsEntity
import com.vellerix.sample.model.room.OrderShopDao_Impl
import com.vellerix.sample.model.room.OrderShopEntity

/**
 * Writes one order_goods row through the DAO's adapters: kind 0 inserts and returns the new idloc,
 * kind 1 updates the row with the same idloc.
 */
class OrderGoodsWriteTask(
    private val dao: OrderGoodsDao_Impl,
    private val entity: OrderGoodsEntity,
    private val kind: Int,
) : DbBlock {
    /**
     * Kind 0 inserts; every other kind updates.
     */
    override fun invoke(connection: Any?): Any? = when (kind) {
        0 -> OrderGoodsDao_Impl.insertOrderGoods(dao, entity, connection as SQLiteConnection)
        else -> OrderGoodsDao_Impl.updateOrderGoods(dao, entity, connection as SQLiteConnection)
    }
}

/**
 * Inserts one order_shop row and returns its idloc; kind is the DAO's method number and picks
 * nothing else.
 */
class OrderShopWriteTask(
    private val dao: OrderShopDao_Impl,
    private val kind: Int,
    private val entity: OrderShopEntity,
) : DbBlock {
    override fun invoke(connection: Any?): Any? =
        OrderShopDao_Impl.insertOrderShop(dao, entity, connection as SQLiteConnection)
}

/** Sets the sync state of the order_shop row with this idloc. */
class OrderShopSyncTask(private val sync: Byte, private val idloc: Long) : DbBlock {
    override fun invoke(connection: Any?): Any? {
        // sync is bound as its Long value; an idloc with no row changes nothing.
        val statement = (connection as SQLiteConnection).prepare("UPDATE order_shop SET sync = ? WHERE idloc = ?")
        try {
            statement.bindLong(1, sync.toLong())
            statement.bindLong(2, idloc)
            statement.step()
        } finally {
            // The statement is closed even when binding or stepping throws.
            statement.close()
        }
        // The write has nothing to return, so the result is Unit.
        return Unit
    }
}
