/*
 * Robolectric tests of how order samples are destroyed and uploaded, run on the app's Room
 * database and a ShopServer whose lunch (meal 2) lasts the whole day. The helpers insert rows the
 * way the sample flow does: an order, its shops and their goods, each returning a local id (idloc)
 * that the next row links to. owner is the OrderSyncOwner under test: it uploads, exposes the
 * 48-hour countdown and destroys. The dispose panel is read through ScreenProbe, screen effects
 * run by launching LoadConfigSuspendLambda directly, and each synced row is compared with what the
 * server holds for its server id.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.room.AppDatabase
import com.vellerix.sample.model.room.OrderEntity
import com.vellerix.sample.model.room.OrderGoodsEntity
import com.vellerix.sample.model.room.OrderShopEntity
import com.vellerix.sample.model.room.SyncStatus
import com.vellerix.sample.model.room.forgetDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.StandInScale
import java.util.Calendar

/** The 48-hour destroy and the batch upload, on the app's database and against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DisposeAndUploadTest : WithStandInServer() {
    companion object {
        private const val FK = 101L
        private const val UID = 50014661L
        private const val UDID = 3001L

        @BeforeClass
        @JvmStatic
        fun lunch() = use(AppScreen.lunchAllDayServer())
    }

    private lateinit var db: AppDatabase
    private lateinit var owner: OrderSyncOwner

    @Before
    fun open() {
        // Each test gets an empty database, and the OrderSyncOwner is created after that reset.
        db = AppDatabase.getDatabase(forgetDatabase())
        owner = OrderSyncOwner(RuntimeEnvironment.getApplication())
    }

    /**
     * Builds a yyyymmdd number; Calendar.MONTH counts from 0, hence the +1, and stepping back
     * across a month or year border is left to Calendar.
     */
    private fun day(daysAgo: Int) = Calendar.getInstance().run {
        add(Calendar.DAY_OF_MONTH, -daysAgo)
        get(Calendar.YEAR) * 10000 + (get(Calendar.MONTH) + 1) * 100 + get(Calendar.DAY_OF_MONTH)
    }

    // Rows as the sample flow writes them: order, order shop, goods of canteen (main) fk.
    private suspend fun order(day: Int, meal: Byte, time: Short = 1130, fk: Long = FK) =
        db.getOrderDao().insert(OrderEntity(fk = fk, day = day, meal = meal, timeSampleLast = time, uidDispose = 0, timeDispose = 0, num = 1))

    /**
     * Returns the new order-shop row's local id, which goods then take as their osid.
     */
    private suspend fun shop(oid: Long, sid: Long) = db.getOrderShopDao().insert(OrderShopEntity(oid = oid, sid = sid))

    private suspend fun goods(osid: Long, gid: Long, fk: Long = FK) =
        db.getOrderGoodsDao().insert(OrderGoodsEntity(mainId = fk, osid = osid, gid = gid, name = "g$gid", g = 150, time = 1130, tag = 0, uid = UID))

    /**
     * Each reader expects exactly one row and throws when it is missing.
     */
    private suspend fun orderRow(idloc: Long) = db.getOrderDao().getOrderByIdloc(idloc)!!
    private suspend fun shopRow(idloc: Long) = db.getOrderShopDao().getOrderShopsByIdlocs(listOf(idloc)).single()
    private suspend fun goodsRow(idloc: Long) = db.getOrderGoodsDao().getAll().single { it.idloc == idloc }

    private val screen = ScreenProbe()

    /** The bean of canteen FK as the sample screen hands it to the dispose panel. */
    private val mainBean = MainBean(UID, UDID, 7001, 3, 1, FK, "第一食堂", 125, listOf(1), mutableListOf(), emptyList(), 1, 0)

    /** Runs a screen effect body as LaunchedEffect does. */
    @Suppress("UNCHECKED_CAST")
    private fun CoroutineScope.effect(body: LoadConfigSuspendLambda) = launch(block = body as suspend CoroutineScope.() -> Unit)

    /**
     * Splits a yyyymmdd number into the zero-padded yyyy-mm-dd that the panel shows.
     */
    private fun fullDate(day: Int) = "%04d-%02d-%02d".format(day / 10000, day % 10000 / 100, day % 100)

    @Test
    fun aCanteenWithoutOrdersHasNothingToDestroy() {
        screen.show { DisposeScreens.DisposePanel(owner, mainBean) }
        // With no orders, the panel shows only its title and the empty notice.
        assertEquals(listOf("待销毁餐次", "暂无待销毁"), screen.texts())
    }

    @Test
    fun anOrderYoungerThan48HoursIsKeptAndSaysHowLongIsLeft() = runBlocking {
        val now = Calendar.getInstance()
        val meal: Byte = 2
        // The sample time is the current hhmm, never below 1.
        val oid = order(day(0), meal, (now.get(Calendar.HOUR_OF_DAY) * 100 + now.get(Calendar.MINUTE)).coerceAtLeast(1).toShort())
        goods(shop(oid, 11), 1101)

        // The sample screen's effect on (bean, meal) (variant 1) computes the countdown of today's
        // order of the meal, which becomes the bean's current order.
        val screenBean = mainBean.copy()
        // Variant 1 is the effect keyed on the bean and the meal; besides the countdown, it sets
        // the bean's current order, which is checked below.
        effect(LoadConfigSuspendLambda(mutableStateOf(screenBean), mutableStateOf(meal), owner, null, 1)).join()
        // The countdown can arrive later, so up to 50 settles wait for it.
        repeat(50) { if (owner.countdown.value == null) screen.settle() }
        val pending = owner.countdown.value!!
        assertEquals(oid, pending.order.idloc)
        assertEquals(oid, screenBean.currentOrderBean!!.idloc)
        val left = pending.durationMillis
        // The sample time is stored only to the minute, so the time left is checked against a
        // window rather than an exact 48 hours.
        assertTrue("$left", left > 47 * 3600_000L && left <= 48 * 3600_000L + 60_000L)

        // Picked from the list, the dialog says how long is left and offers no destroy.
        screen.show { DisposeScreens.DisposePanel(owner, mainBean) }
        screen.click("${fullDate(day(0))} 午餐")
        val shown = screen.texts()
        // The dialog gives 47 or 48 hours plus minutes still to go and offers no confirm button.
        assertTrue(shown.toString(), shown.any { it.matches(Regex("尚未满48小时（还差4[78]时\\d+分），不能销毁")) })
        assertFalse(shown.contains("确定销毁"))

        // dispose refuses as well: it returns false and leaves uidDispose at 0.
        assertFalse(owner.dispose(UID, UDID))
        assertEquals(0L, orderRow(oid).uidDispose)
    }

    @Test
    fun anOlderOrderIsDestroyedAndTheServerHoldsTheDisposal() = runBlocking {
        val oid = order(day(3), 1)
        goods(shop(oid, 11), 1101)
        // The order is uploaded first, so it has a server id that the disposal can reach.
        assertTrue(owner.upload(FK).success)

        // The list shows the meal, its date and its sampler (blank: 未知); the picked row's dialog
        // asks to confirm, and "确定销毁" destroys it.
        screen.show { DisposeScreens.DisposePanel(owner, mainBean) }
        screen.settleUntil { "留样人: 未知" in screen.texts() }
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("待销毁餐次", "${fullDate(day(3))} 早餐", "留样人: 未知")))
        screen.click("${fullDate(day(3))} 早餐")
        // At three days old the order is past 48 hours, so its countdown is negative.
        assertTrue(owner.countdown.value!!.durationMillis < 0)
        // The confirm prompt uses a shorter mm-dd date than the list's yyyy-mm-dd.
        val date = "%02d-%02d".format(day(3) % 10000 / 100, day(3) % 100)
        assertTrue(screen.texts().toString(), screen.texts().contains("确认销毁 $date 早餐 的留样？"))
        screen.click("确定销毁")
        // The countdown is cleared when the destroy completes, which ends this wait.
        repeat(50) { if (owner.countdown.value != null) screen.settle() }

        val row = orderRow(oid)
        assertEquals(UID, row.uidDispose)
        // The server took it, so the batch upload does not send it again.
        assertEquals(SyncStatus.UPLOADED, row.sync)
        // held gives the server's fields for a server id, or null when it has none.
        val held = server.held(row.id)!!
        assertEquals(listOf(UID, UDID, row.timeDispose), listOf(held["uidDispose"], held["udidDispose"], held["timeDispose"]))
        assertNull(owner.countdown.value)
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun anOrderUploadedAfterTheListWasReadIsDestroyedOnThePage() {
        // The real app is started, and the database comes from its application, so the rows
        // inserted here are the ones the page reads.
        val app = AppScreen()
        db = AppDatabase.getDatabase(app.app)
        val oid = runBlocking { order(day(3), 1).also { goods(shop(it, 11), 1101) } }
        val meal = "${fullDate(day(3))} 早餐"
        // The scale is installed before the page opens and removed once the sample's upload has
        // been seen.
        val scale = StandInScale().also { SampleScaleHolder.scale = it }
        app.openPage().settle { meal in app.texts() }
        // A sample taken on the page, with the list already read: the upload after it gives the order its server id.
        scale.put(86.0)
        app.click("1-面食档")
        app.click("2-葱油饼")
        // The order gets a non-zero server id only from the upload that follows the sample, while
        // the list shown was read when its id was still 0.
        app.settle { runBlocking { orderRow(oid).id } > 0 }
        SampleScaleHolder.scale = null
        app.click(meal)
        app.click("确定销毁")
        // Waits until the destroy is recorded locally and the server has acknowledged it.
        app.settle { runBlocking { orderRow(oid) }.let { it.uidDispose == UID && it.sync == SyncStatus.UPLOADED } }
        val row = runBlocking { orderRow(oid) }
        assertEquals(SyncStatus.UPLOADED, row.sync)
        assertEquals(listOf(UID, row.timeDispose), server.held(row.id)!!.let { listOf(it["uidDispose"], it["timeDispose"]) })
        // The row shows at once that the meal was destroyed.
        app.settle { app.texts().any { it.startsWith("销毁人:") } }
        assertTrue(app.texts().toString(), meal in app.texts() && app.texts().any { it.startsWith("销毁人:") })
    }

    @Test
    fun anUploadSendsSamplesDeletionsAndDisposalsOnceAndTheIdsComeBackOntoTheirRows() = runBlocking {
        // Three orders: A with shops 11 and 12, B with shop 12, C with shop 11; each goods row
        // points at its shop's local id.
        val a = order(day(3), 1)
        val a11 = shop(a, 11)
        val a1101 = goods(a11, 1101)
        val a1102 = goods(a11, 1102)
        val a12 = shop(a, 12)
        val a1201 = goods(a12, 1201)
        val b = order(day(2), 2)
        val b12 = shop(b, 12)
        val b1202 = goods(b12, 1202)
        val c = order(day(2), 4)
        val c11 = shop(c, 11)
        val c1103 = goods(c11, 1103)
        // An empty message with true is the successful result.
        assertEquals(ToastEvent("", true), owner.upload(FK))

        // Each row carries the id of what the server holds for it.
        for ((idloc, meal) in listOf(a to 1L, b to 2L, c to 4L)) assertEquals(meal, server.held(orderRow(idloc).id)!!["meal"])
        for ((idloc, oid) in listOf(a11 to a, a12 to a, b12 to b, c11 to c)) {
            val row = shopRow(idloc)
            assertEquals(listOf(row.sid, orderRow(oid).id), server.held(row.id)!!.let { listOf(it["sid"], it["oid"]) })
        }
        for ((idloc, osid) in listOf(a1101 to a11, a1102 to a11, a1201 to a12, b1202 to b12, c1103 to c11)) {
            val row = goodsRow(idloc)
            assertEquals(SyncStatus.UPLOADED, row.sync)
            assertEquals(listOf(row.gid, shopRow(osid).id), server.held(row.id)!!.let { listOf(it["gid"], it["osid"]) })
        }

        // Then: a goods and a whole shop removed from A, a goods added to A's shop 11, A destroyed;
        // a new shop for B; C emptied.
        val removed = listOf(goodsRow(a1102).id, goodsRow(a1201).id, shopRow(a12).id, orderRow(c).id, shopRow(c11).id, goodsRow(c1103).id)
        val goodsDao = db.getOrderGoodsDao()
        // Rows are only marked deleted, so the next upload can send each deletion.
        listOf(a1102, a1201, c1103).forEach { goodsDao.updateSyncDeletedByIdloc(it) }
        listOf(a12, c11).forEach { db.getOrderShopDao().updateSyncDeletedByIdloc(it) }
        // Setting C's count and sample time to 0 empties the order; the upload then removes it
        // from the server, and its id goes back to 0.
        db.getOrderDao().updateNumAndTimeSampleLast(c, 0, 0, "")
        val a1104 = goods(a11, 1104)
        val b13 = shop(b, 13)
        val b1301 = goods(b13, 1301)
        // A fixed timestamp, so the server's copy can be compared exactly.
        updateOrderDispose(owner.repository, a, UID, 1_700_000_000_000)
        assertEquals(ToastEvent("", true), owner.upload(FK))

        // None of the six removed records is still held by the server.
        assertTrue(removed.all { server.held(it) == null })
        assertEquals(listOf(UID, 1_700_000_000_000L), server.held(orderRow(a).id)!!.let { listOf(it["uidDispose"], it["timeDispose"]) })
        assertEquals(listOf(1104L, shopRow(a11).id), server.held(goodsRow(a1104).id)!!.let { listOf(it["gid"], it["osid"]) })
        assertEquals(listOf(13L, orderRow(b).id), server.held(shopRow(b13).id)!!.let { listOf(it["sid"], it["oid"]) })
        assertEquals(listOf(1301L, shopRow(b13).id), server.held(goodsRow(b1301).id)!!.let { listOf(it["gid"], it["osid"]) })
        // After this upload, the goods rows marked deleted are gone locally as well; only the four
        // live goods remain.
        assertEquals(listOf(a1101, a1104, b1202, b1301).sorted(), goodsDao.getAll().map { it.idloc }.sorted())
        assertEquals(0L, orderRow(c).id)

        // A third upload with nothing pending says so and reports false.
        assertEquals(ToastEvent("无新增留样数据、销毁记录和删除数据", false), owner.upload(FK))
    }

    @Test
    fun aRefusedUploadLeavesTheRowsPendingAndShowsTheFailure() = runBlocking {
        // The server knows no canteen 999, so it refuses the upload.
        val unknownCanteen = 999L
        val oid = order(day(1), 1, fk = unknownCanteen)
        val goodsIdloc = goods(shop(oid, 11), 1101, unknownCanteen)

        val result = owner.upload(unknownCanteen)
        assertEquals(ToastEvent("餐厅不存在: 999", false), result)
        // The same result is published for the screen, and the uploading flag is back to false.
        assertEquals(result, owner.uploadResult.value)
        assertFalse(owner.uploading.value)
        // The screen's effect on the result (variant 3) shows it.
        effect(LoadConfigSuspendLambda(result, RuntimeEnvironment.getApplication(), owner.uploading, null, 3)).join()
        assertEquals("餐厅不存在: 999", ShadowToast.getTextOfLatestToast())
        // The refused goods stay unuploaded, and the order still has no server id.
        assertEquals(listOf(goodsIdloc), db.getOrderGoodsDao().getUnuploadedOrderGoods(unknownCanteen).map { it.idloc })
        assertEquals(0L, orderRow(oid).id)
    }
}
