/*
 * Exercises each DAO against the database that AppDatabase.getDatabase opens before every test.
 * Each test walks one workflow: users and canteens, per-canteen configuration replacement, an
 * order's shop and goods rows with soft deletion, the upload handshake with server ids and sync
 * states, and printer storage. The assertions record the contracts the app's jobs depend on: which
 * lookups skip deleted rows, what each sync update marks, and by which id rows are reported.
 */
package com.vellerix.sample.model.room

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The DAO families as the app's jobs use them, through AppDatabase.getDatabase. */
@RunWith(RobolectricTestRunner::class)
class RoomDaoTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // Opened from the context forgetDatabase returns, once before each test.
        db = AppDatabase.getDatabase(forgetDatabase())
    }

    @Test
    fun usersAndMainOfACanteen() = runBlocking {
        val users = db.getUserDao()
        users.insert(UserEntity(7, 70, 700, "张三", 3, 2, "zs", "pw", fk = 11))
        users.insert(UserEntity(8, 80, 800, "李四", 1, 1, "ls", "pw", fk = 12))
        // Only user 7 carries fk 11; user 8 is on 12.
        assertEquals(listOf(7L), users.getUsersByFk(11).map { it.id })
        val saved = users.getUser(7).first()!!
        // perm and job come back as Byte, so the expected values are converted with toByte.
        assertEquals(3.toByte(), saved.perm)
        assertEquals(2.toByte(), saved.job)

        // Logout forgets the user's canteen: the user leaves every canteen lookup.
        users.resetFkByUid(7)
        // fk becomes null, not 0.
        assertNull(users.getUserById(7)!!.fk)
        // With user 7's fk now null, only user 8 remains in this lookup.
        assertEquals(listOf(8L), users.getUsersWithFk().map { it.id })

        val main = db.getMainDao()
        main.insert(MainEntity(11, "一食堂", 125, "1,2", 1, 0))
        // Every field but the id is overwritten, box included, which becomes null.
        main.updateMainFields(11, "二食堂", 150, null, 2, 1)
        assertEquals(MainEntity(11, "二食堂", 150, null, 2, 1), main.getMain(11).first())
        // The update replaced the row rather than adding a second one.
        assertEquals(1, main.getAll().first().size)
    }

    @Test
    fun configIsReplacedPerCanteen() = runBlocking {
        val shops = db.getShopDao()
        val goods = db.getGoodsDao()
        val meals = db.getMealDao()
        shops.insertAll(listOf(ShopEntity(1, "面", null, 2, 0, fk = 11), ShopEntity(2, "饭", null, 1, 0, fk = 11)))
        goods.insertAll(listOf(GoodsEntity(10, "牛肉面", 1, 1), GoodsEntity(20, "米饭", 1, 2)))
        meals.insertAll(listOf(MealEntity(fk = 11, meal = 1, t1 = 0, t2 = 930), MealEntity(fk = 11, meal = 2, t1 = 931, t2 = 1430)))

        // A new configuration for the canteen replaces goods and meals.
        goods.deleteAll()
        goods.insertAll(listOf(GoodsEntity(21, "炒饭", null, 2)))
        meals.deleteByFk(11)
        meals.insertAll(listOf(MealEntity(fk = 11, meal = 4, t1 = 1431, t2 = 2359)))

        // Shop 2 is expected before shop 1, the reverse of insertion, so the order comes from the
        // query rather than from insert order.
        assertEquals(listOf(2L, 1L), shops.getShopsByFkOnce(11).map { it.id })
        // Only goods 21 remains; the earlier rows went with deleteAll even though their shop ids
        // are in the list.
        assertEquals(listOf(GoodsEntity(21, "炒饭", null, 2)), goods.getGoodsByShopIdsOnce(listOf(1, 2)))
        assertEquals(listOf(4.toByte()), meals.getMealsByFkOnce(11).map { it.meal })
        assertTrue(meals.getMealsByFk(11).first().single().idloc > 0)
    }

    @Test
    fun orderWithShopsAndGoods() = runBlocking {
        val orders = db.getOrderDao()
        val orderShops = db.getOrderShopDao()
        val orderGoods = db.getOrderGoodsDao()
        // insert returns the new row's idloc, which is then used as oid and, for shops, as osid.
        val oid = orders.insert(OrderEntity(fk = 11, day = 20240501, meal = 1, timeSampleLast = 0, uidDispose = 0, timeDispose = 0, num = 0))
        val osid = orderShops.insert(OrderShopEntity(oid = oid, sid = 1))
        val first = orderGoods.insert(OrderGoodsEntity(osid = osid, gid = 10, name = "牛肉面", g = 130, time = 700, tag = 0, uid = 7))
        orderGoods.insert(OrderGoodsEntity(osid = osid, gid = 11, name = "凉菜", g = 110, time = 715, tag = 0, uid = 8))
        assertEquals(2, orderGoods.countByOrderId(oid))
        // The maximum of 700 and 715, returned as Short.
        assertEquals(715.toShort(), orderGoods.getMaxTimeByOrderId(oid))
        // Sorted because the query's order is not part of the contract checked.
        assertEquals(listOf(7L, 8L), orderGoods.getUidsByOrderId(oid).sorted())

        // The operator weighs the first goods again, then removes it: it stays as a soft delete.
        orderGoods.update(orderGoods.getByOsidAndGid(osid, 10)!!.copy(g = 150))
        // Marks the row deleted by idloc; the row itself stays in the table.
        orderGoods.updateSyncDeletedByIdloc(first)
        // The count drops to 1, so countByOrderId skips rows marked deleted.
        assertEquals(1, orderGoods.countByOrderId(oid))
        // The deleted row still holds the 150 written before it was marked.
        assertEquals(150.toShort(), orderGoods.getDeletedByOsidAndGid(osid, 10)!!.g)
        assertNull(orderGoods.getByOsidAndGid(osid, 10))

        // A shop marked deleted is found again and revived when the same shop is sampled.
        orderShops.updateSyncDeletedByIdloc(osid)
        // A deleted shop is hidden from the normal lookup and found only by the IncludeDeleted
        // variant.
        assertNull(orderShops.getOrderShopByOidAndSid(oid, 1))
        // Setting sync back to UPLOADED is what revives the row; the next lookup lists it again
        // under the same idloc.
        orderShops.updateSyncByIdloc(orderShops.getOrderShopByOidAndSidIncludeDeleted(oid, 1)!!.idloc, SyncStatus.UPLOADED)
        assertEquals(listOf(osid), orderShops.getOrderShopsByOrderId(oid).first().map { it.idloc })

        // An emptied shop that never reached the server is removed outright.
        orderShops.deleteByIdloc(osid)
        // deleteByIdloc removes the row itself, not only its flag.
        assertTrue(orderShops.getOrderShopsByIdlocs(listOf(osid)).isEmpty())
    }

    @Test
    fun uploadSendsEachRowOnce() = runBlocking {
        val orders = db.getOrderDao()
        val orderShops = db.getOrderShopDao()
        val orderGoods = db.getOrderGoodsDao()
        val oid = orders.insert(OrderEntity(fk = 11, day = 20240501, meal = 1, timeSampleLast = 0, uidDispose = 0, timeDispose = 0, num = 1))
        val osid = orderShops.insert(OrderShopEntity(oid = oid, sid = 1))
        val goodsIdloc = orderGoods.insert(OrderGoodsEntity(mainId = 7, osid = osid, gid = 10, name = "牛肉面", g = 130, time = 700, tag = 0, uid = 7))
        assertEquals(listOf(oid), orders.getUnuploadedOrders().map { it.idloc })
        // The argument 7 matches the mainId given at insert, which is what this query filters on.
        assertEquals(listOf(goodsIdloc), orderGoods.getUnuploadedOrderGoods(7).map { it.idloc })

        // The server answers with ids; every row is then uploaded.
        orders.updateServerId(oid, 500)
        // For the order, the server id and the uploaded mark are set by two separate calls.
        orders.updateSyncUploadedByIdloc(oid)
        // Shops and goods get only updateServerId, yet both leave their unuploaded lists below, so
        // that call alone marks them.
        orderShops.updateServerId(osid, 600)
        orderGoods.updateServerId(goodsIdloc, 700)
        assertTrue(orders.getUnuploadedOrders().isEmpty())
        assertTrue(orderGoods.getUnuploadedOrderGoods(7).isEmpty())
        // Shops are checked only for having no NEW rows, not for an empty list.
        assertTrue(orderShops.getUnuploadedOrderShops().none { it.sync == SyncStatus.NEW })

        // The 48-hour disposal is sent once, by the order's server id.
        orders.updateDispose(oid, 7, 1714600000)
        // Disposals are reported under the server id 500, not the local idloc.
        val disposes = orders.getUnuploadedDisposes()
        assertEquals(listOf(DisposeRecord(500, 7, 1714600000)), disposes)
        // Marked uploaded by server id, which is why the ids from the records are passed in.
        orders.updateSyncUploadedByIds(disposes.map { it.id })
        assertTrue(orders.getUnuploadedDisposes().isEmpty())

        // Deletions go to the server by server id and then leave the table.
        orderGoods.updateSyncDeletedByIdloc(goodsIdloc)
        orderShops.updateSyncDeletedByIdloc(osid)
        // Deleted rows are reported by server id: 700 for the goods and 600 for the shop.
        assertEquals(listOf(700L), orderGoods.getUnuploadedDeletedOrderGoodsIds(7))
        assertEquals(listOf(600L), orderShops.getUnuploadedDeletedOrderShopIds())
        // deleteByIds takes server ids, and after it the rows leave the tables entirely.
        orderGoods.deleteByIds(listOf(700))
        orderShops.deleteByIds(listOf(600))
        assertTrue(orderGoods.getAll().isEmpty())
        assertTrue(orderShops.getOrderShopsByIdlocs(listOf(osid)).isEmpty())
    }

    @Test
    fun printersKeptAndRemoved() = runBlocking {
        val printers = db.getPrinterDao()
        printers.insert(PrinterEntity("/dev/bus/usb/002", "TSC", 4611, 1, "thermal", false))
        printers.insert(PrinterEntity("/dev/bus/usb/001", "Xprinter", 8137, 8214, "thermal", true))
        // The same deviceName a second time replaces the first row, so two rows remain.
        printers.insert(PrinterEntity("/dev/bus/usb/002", "TSC", 4611, 1, "thermal", true))
        // Device 001 is listed first even though 002 was inserted first.
        assertEquals(listOf("/dev/bus/usb/001", "/dev/bus/usb/002"), printers.getAll().first().map { it.deviceName })
        // Index 1 is device 002, whose replacement set hasCutter to true.
        assertTrue(printers.getAllOnce()[1].hasCutter)

        // Only the deviceName key matters: the other fields are blank, yet the 001 row is removed.
        printers.delete(PrinterEntity("/dev/bus/usb/001", "", 0, 0, "", false))
        printers.deleteByDeviceName("/dev/bus/usb/002")
        assertTrue(printers.getAllOnce().isEmpty())
    }
}
