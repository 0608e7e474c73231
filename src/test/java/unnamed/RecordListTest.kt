/*
 * Checks the day's record list against rows written by the real sample path. The setup clears the
 * database and stores the user, shops and goods the list names. `take` runs
 * `SampleHelpers.captureSample` as the sample screen does. The first test renders
 * `OrderRecords.RecordList` through `ScreenProbe`, deletes one sample through its dialog, and
 * checks the rows, the callback and the order count. The second test re-samples through
 * `orderSubmit`. Both tests need `database()` to have run first, since the capture and the list
 * read these tables.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import com.vellerix.sample.model.bean.GoodsBean
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.bean.MealBean
import com.vellerix.sample.model.bean.ShopBean
import com.vellerix.sample.model.room.GoodsEntity
import com.vellerix.sample.model.room.ShopEntity
import com.vellerix.sample.model.room.UserEntity
import com.vellerix.sample.model.room.forgetDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandInCamera

/** The day's record list: samples taken on the sample path, grouped by shop, one deleted from the list. */
@RunWith(RobolectricTestRunner::class)
class RecordListTest : WithStandInServer() {
    /**
     * `fk` is the one key given to the user row, every shop row and the `MainBean`, so all the
     * stored data share it.
     */
    private val fk = 101L
    private val noodles = ShopBean(11, "面食档", 1, listOf(1), 150, listOf(GoodsBean(1101, "牛肉面", 1), GoodsBean(1102, "葱油饼", 2)))
    private val dishes = ShopBean(12, "家常菜", 2, listOf(1), 125, listOf(GoodsBean(1201, "宫保鸡丁", 1)))
    /**
     * The same bean is passed to every take, and the first test later reads the order back through
     * its `currentOrderBean`.
     */
    private val bean = MainBean(1, 3001, 7001, 3, 1, fk, "第一食堂", 125, listOf(1), mutableListOf(MealBean(2, 0, 2359)), listOf(noodles, dishes), null, null)
    private lateinit var owner: OrderSyncOwner

    @Before
    fun database() {
        val context = forgetDatabase()
        owner = OrderSyncOwner(context as android.app.Application)
        // Shops and goods are written as entities built from the same beans, so ids, names and
        // display indices match what the capture and the list look up.
        runBlocking {
            val db = owner.repository.database
            db.getUserDao().insert(UserEntity(1, 3001, 7001, "张三", 3, 1, "zs", null, fk))
            for (shop in bean.shops) {
                db.getShopDao().insert(ShopEntity(shop.id, shop.name, null, null, 0, shop.displayIndex, fk))
                db.getGoodsDao().insertAll(shop.goods.map { GoodsEntity(it.id, it.name, it.mark, shop.id) })
            }
        }
    }

    /** Takes a sample of [goods] in [shop] the way the sample screen does (SampleHelpers.captureSample). */
    private fun take(shop: ShopBean, goods: GoodsBean, weight: Float) = runBlocking {
        // Every screen state is a fresh `MutableState` of `Any?`, and none of them is read back
        // after the call.
        fun state(value: Any?) = mutableStateOf(value)
        // The `runBlocking` scope is passed on, so any coroutine `captureSample` launches in it
        // finishes before `take` returns, and the next take sees its rows.
        SampleHelpers.captureSample(
            bean, state(true), owner.repository, this, state(0), state(false), state(""), state(emptyMap<Int, Int>()), state(null), null,
            state(emptySet<Long>()), state(0), state(null), state(false), owner, state(0), shop, goods, weight,
        )
    }

    @Test
    fun theListGroupsTheDaysSamplesByShopAndDeletesOne() {
        // `StandInCamera` gives each take a picture, which the photo dialog checked below relies
        // on.
        SampleCameraHolder.camera = StandInCamera()
        take(noodles, noodles.goods[0], 90f)
        take(dishes, dishes.goods[0], 120f)
        take(noodles, noodles.goods[1], 80f)
        val probe = ScreenProbe()
        val gone = mutableListOf<Long>()
        probe.show { OrderRecords.RecordList(owner, bean, onDeleted = { gone += it.gid }) }
        val shown = probe.texts()
        // `indexOf` gives each label's first place among the shown texts. The sorted check passes
        // only if the noodle shop and its two goods come before the dishes shop and its goods,
        // although the dishes sample was taken second.
        val rows = listOf("面食档", "牛肉面", "葱油饼", "家常菜", "宫保鸡丁").map { shown.indexOf(it) }
        assertEquals(shown.toString(), rows.sorted(), rows)
        // A missing label gives -1, which this check reports with the texts shown.
        assertFalse(shown.toString(), -1 in rows)

        // The tapped sample's photo, then 删除该样品 and 删除: the sample just taken goes, the order counts two.
        probe.click("葱油饼")
        assertTrue(probe.texts().toString(), "面食档 葱油饼" in probe.texts() && "暂无照片" !in probe.texts())
        probe.click("删除该样品")
        probe.click("删除")
        // Only rows whose `sync` value has the 16 bit clear are counted; after the delete these
        // must be goods 1101 and 1201.
        val left = { runBlocking { owner.repository.orderGoodsDao.getAll().filter { it.sync.toInt() and 16 == 0 }.map { it.gid } } }
        // The delete and the list's reload run off the main thread, so the screen is settled until
        // both the rows and the shown texts agree, for at most 10 s.
        probe.settleUntil { left() == listOf(1101L, 1201L) && "葱油饼" !in probe.texts() }
        assertEquals(listOf(1101L, 1201L), left())
        // `onDeleted` is called once, with the deleted sample's `gid`.
        assertEquals(listOf(1102L), gone)
        val order = runBlocking { owner.repository.orderDao.getOrderByIdloc(bean.currentOrderBean!!.idloc)!! }
        // Three takes less one deletion leave the stored order at `num` 2, with the inserted
        // user's name as `sampleName`.
        assertEquals(listOf<Any>(2.toShort(), "张三"), listOf<Any>(order.num, order.sampleName))
        // The order held on the bean must count 2 as well, not only the stored row.
        assertEquals(2.toShort(), bean.currentOrderBean!!.num)
        assertTrue(probe.texts().toString(), probe.texts().containsAll(listOf("牛肉面", "宫保鸡丁")) && "葱油饼" !in probe.texts())
        SampleCameraHolder.camera = null
    }

    /** Re-sampling a sample just taken (the bean holds it without its row id) stores the new weight. */
    @Test
    fun aSampleJustTakenIsReSampled() = runBlocking {
        take(noodles, noodles.goods[0], 90f)
        val states = List(4) { mutableStateOf<Any?>(null) }
        // `orderSubmit` is handed 95 and 1205 for the goods just taken at 90 g. The check below
        // expects a single row holding them, so the earlier row is rewritten rather than a second
        // one added.
        orderSubmit(bean, owner.repository, noodles, noodles.goods[0], 95, 1205, this, states[0], "重新留样", "完成", true, states[1], states[2], states[3])
        assertEquals(listOf(95.toShort() to 1205.toShort()), owner.repository.orderGoodsDao.getAll().map { it.g to it.time })
    }
}
