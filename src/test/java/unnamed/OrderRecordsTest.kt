/*
 * Tests the order records kept in Room per canteen (fk), day and meal. OrderLoadCoroutine finds or
 * creates a meal's order. DeleteOrderGoodsCoroutine and updateLastOrderStatsFromBean keep the
 * order's sample count, last sample time and sampler names right after a delete. orderSubmit
 * re-samples goods already stored, and LoadOrdersCoroutine lists the orders. Each test starts on a
 * forgotten database holding two users of the same fk, so sampler names can be looked up by uid.
 * The helpers insert rows straight through the DAOs, and open runs the load coroutine and returns
 * the order it set on the shared bean.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.vellerix.sample.model.bean.GoodsBean
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.bean.MealBean
import com.vellerix.sample.model.bean.OrderBean
import com.vellerix.sample.model.bean.ShopBean
import com.vellerix.sample.model.room.OrderEntity
import com.vellerix.sample.model.room.OrderGoodsEntity
import com.vellerix.sample.model.room.OrderShopEntity
import com.vellerix.sample.model.room.SyncStatus
import com.vellerix.sample.model.room.UserEntity
import com.vellerix.sample.model.room.forgetDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order of a meal found or created, a sample deleted, a re-sample, the history of orders. */
@RunWith(RobolectricTestRunner::class)
class OrderRecordsTest {
    private val fk = 101L
    private val noodles = ShopBean(11, "面食档", 1, listOf(1), 150, listOf(GoodsBean(1101, "牛肉面", 1), GoodsBean(1102, "葱油饼", 2)))
    private val dishes = ShopBean(12, "家常菜", 2, listOf(1), 125, listOf(GoodsBean(1201, "宫保鸡丁", 1)))
    /**
     * One bean for the whole test; open and the re-sampling test set its currentOrderBean.
     */
    private val bean = MainBean(1, 3001, 7001, 3, 1, fk, "第一食堂", 125, listOf(1), mutableListOf(MealBean(2, 0, 2359)), listOf(noodles, dishes), null, null)
    private lateinit var repository: OrderRepository

    @Before
    fun database() {
        repository = OrderRepository(forgetDatabase())
        runBlocking {
            repository.database.getUserDao().insert(UserEntity(1, 3001, 7001, "张三", 3, 1, "zs", null, fk))
            repository.database.getUserDao().insert(UserEntity(2, 3002, 7001, "李四", 3, 1, "ls", null, fk))
        }
    }

    /**
     * Returns the new row's local id. The row starts with zero times and dispose fields, and num
     * only if given.
     */
    private fun order(day: Int, meal: Byte, num: Short = 0) =
        runBlocking { repository.orderDao.insert(OrderEntity(fk = fk, day = day, meal = meal, timeSampleLast = 0, uidDispose = 0, timeDispose = 0, num = num)) }

    private fun sample(oid: Long, sid: Long, gid: Long, time: Short, uid: Long, sync: Byte = SyncStatus.NEW) = runBlocking {
        // Reuses the shop row already stored for this order and sid, so two samples from one shop
        // share it. Otherwise it inserts one with the same sync status as the goods.
        val osid = repository.orderShopDao.getOrderShopByOidAndSid(oid, sid)?.idloc
            ?: repository.orderShopDao.insert(OrderShopEntity(oid = oid, sid = sid, sync = sync))
        repository.orderGoodsDao.insert(OrderGoodsEntity(osid = osid, gid = gid, name = "g$gid", g = 100, time = time, tag = 0, uid = uid, sync = sync))
    }

    private fun open(day: Int, meal: Byte, shown: MutableState<Any?>): OrderBean = runBlocking {
        // Nine placeholder states fill the coroutine's other parameters; only shown is checked.
        val states = List(9) { mutableStateOf<Any?>(null) }
        // Runs in runBlocking's scope, then returns the order the coroutine set on the bean; !!
        // fails if none was set.
        OrderLoadCoroutine(bean, repository, fk, day, meal, this, shown, states[0], states[1], states[2], states[3], states[4], states[5], states[6], states[7], states[8]).invoke()
        bean.currentOrderBean!!
    }

    private fun stored(idloc: Long) = runBlocking { repository.orderDao.getOrderByIdloc(idloc) }

    @Test
    fun theMealsOrderIsCreatedOnceAndAnEmptyPreviousOneIsDeleted() {
        // An order with no samples for an earlier day and meal; opening another meal must delete
        // it.
        val empty = order(20250101, 4)
        val shown = mutableStateOf<Any?>(null)
        val created = open(20250102, 2, shown)
        assertNull(stored(empty))
        assertEquals(listOf(fk, 20250102L, 2L), listOf(created.fk, created.day.toLong(), created.meal.toLong()))
        // The created order is the same instance published to shown.
        assertSame(created, shown.value)
        // Found again, with its sample, and kept (with its counts) when the next meal's order is made.
        sample(created.idloc, 11, 1101, 1130, 2)
        val found = open(20250102, 2, shown)
        assertEquals(created.idloc, found.idloc)
        assertEquals(listOf(1101L), found.orderShops!!.flatMap { it.orderGoods }.map { it.gid })
        // Opening another meal keeps the previous order because it has a sample, and writes its
        // stats. One sample gives num 1, last time 1130 and uid 2's name.
        val next = open(20250102, 4, shown)
        assertNotEquals(created.idloc, next.idloc)
        val kept = stored(created.idloc)!!
        assertEquals(listOf<Any>(1.toShort(), 1130.toShort(), "李四"), listOf<Any>(kept.num, kept.timeSampleLast, kept.sampleName))
    }

    @Test
    fun aDeletedSampleLeavesTheOrdersCountsRight() = runBlocking {
        // num starts at 3, matching the three samples below across two shops; the second shop's
        // sample is already uploaded.
        val oid = order(20250102, 2, num = 3)
        sample(oid, 11, 1101, 1130, 1)
        sample(oid, 11, 1102, 1100, 2)
        sample(oid, 12, 1201, 1215, 1, sync = SyncStatus.UPLOADED)
        // Loads the order with its shops and goods as a bean; the deletes below change this bean
        // as well as the stored rows.
        val order = OrderLookupCoroutine(repository, fk, 20250102, 2, null).invoke(this)!!
        // The uploaded shop's only sample: only marked deleted, and the shop with it.
        assertEquals(true, DeleteOrderGoodsCoroutine(order, repository, 12, 1201))
        // Returns false here, while the stored row already holds the recomputed values checked
        // next.
        assertEquals(false, repository.updateLastOrderStatsFromBean(order))
        var row = stored(oid)!!
        // Three samples minus one give num 2. The latest remaining time is max(1130, 1100) = 1130,
        // and both users' names are joined by a comma.
        assertEquals(listOf<Any>(2.toShort(), 1130.toShort(), "张三,李四"), listOf<Any>(row.num, row.timeSampleLast, row.sampleName))
        // The uploaded shop's row is kept with sync set to 16, and only the query that includes
        // deleted rows still finds it.
        assertEquals(16, repository.orderShopDao.getOrderShopByOidAndSidIncludeDeleted(oid, 12)!!.sync.toInt())
        // The bean drops that shop, leaving only sid 11.
        assertEquals(listOf(11L), order.orderShops!!.map { it.sid })
        // A sample never uploaded goes for good.
        assertEquals(true, DeleteOrderGoodsCoroutine(order, repository, 11, 1101))
        repository.updateLastOrderStatsFromBean(order)
        row = stored(oid)!!
        // Only 1102 remains in the bean, so num 1, last time 1100, and only uid 2's name.
        assertEquals(listOf<Any>(1.toShort(), 1100.toShort(), "李四"), listOf<Any>(row.num, row.timeSampleLast, row.sampleName))
        // The uploaded 1201 row still exists though marked deleted, and getAll lists it.
        assertEquals(listOf(1102L, 1201L), repository.orderGoodsDao.getAll().map { it.gid })
        // Deleting goods no longer in the order returns false.
        assertEquals(false, DeleteOrderGoodsCoroutine(order, repository, 11, 1101))
    }

    @Test
    fun reSamplingTakesTheNewWeightAndTime() = runBlocking {
        val oid = order(20250102, 2)
        // Stored as already uploaded, so a changed sample must be marked MODIFIED rather than left
        // as uploaded.
        sample(oid, 11, 1101, 1130, 1, sync = SyncStatus.UPLOADED)
        bean.currentOrderBean = OrderLookupCoroutine(repository, fk, 20250102, 2, null).invoke(this)
        val status = mutableStateOf<Any?>(null)
        val done = mutableStateOf<Any?>(null)
        // Starts non-null so that a null afterwards shows the submit cleared it.
        val error = mutableStateOf<Any?>("x")
        val pending = mutableStateOf<Any?>(true)
        // Re-samples gid 1101 at 88 g and time 1205. The status text is built from the prefix,
        // shop name, goods name, weight and suffix.
        orderSubmit(bean, repository, noodles, noodles.goods[0], 88, 1205, this, status, "重新留样", "完成", false, done, error, pending)
        // Lets work started in this runBlocking scope run before the checks.
        yield()
        val goods = repository.orderGoodsDao.getAll().single()
        // single() proves the stored row was updated in place, not a second one inserted.
        assertEquals(listOf<Any>(88.toShort(), 1205.toShort(), SyncStatus.MODIFIED), listOf<Any>(goods.g, goods.time, goods.sync))
        // The order's last sample time follows the re-sample, 1130 becoming 1205.
        assertEquals(1205.toShort(), stored(oid)!!.timeSampleLast)
        assertEquals(listOf<Any?>("重新留样 面食档 牛肉面 88g 完成", true, null, false), listOf(status.value, done.value, error.value, pending.value))
    }

    @Test
    fun historyListsTheStoredOrdersNewestFirst() = runBlocking {
        val first = order(20250101, 2)
        val second = order(20250102, 2)
        val holder: MutableState<List<OrderEntity>?> = mutableStateOf(null)
        // LoadOrdersCoroutine is cast to a suspending block and launched on IO; join waits until
        // it has filled holder.
        launch(Dispatchers.IO, block = LoadOrdersCoroutine(repository.context, holder, null) as suspend CoroutineScope.() -> Unit).join()
        // Newest first: the order for 20250102 comes before 20250101.
        assertEquals(listOf(second, first), holder.value!!.map { it.idloc })
    }
}
