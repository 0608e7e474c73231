/*
 * Runs MealRefreshLoop on the main dispatcher while Robolectric's main looper is paused. Simulated
 * time advances only when the test idles the looper for a set duration. The loop gets Compose
 * states passed through bp1. It reads the bean with its meals and writes the selected meal name,
 * the reset and pending flags, the shop index, the sampled goods and the per-shop counts. The test
 * watches those states minute by minute. A stored order for today's lunch is inserted first, so
 * switching to lunch must load its samples.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.bean.GoodsBean
import com.vellerix.sample.model.bean.MealBean
import com.vellerix.sample.model.bean.ShopBean
import com.vellerix.sample.model.room.OrderEntity
import com.vellerix.sample.model.room.OrderGoodsEntity
import com.vellerix.sample.model.room.OrderShopEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The minute loop switches the sample screen to the meal the clock is in (with its stored samples), keeps it, and lets it go after. */
@RunWith(RobolectricTestRunner::class)
class MealSwitchTest {
    /**
     * Passes each MutableState through bp1, the form the loop's parameters take.
     */
    private fun <T> state(value: T) = bp1(mutableStateOf(value))

    @Test
    fun theLoopPicksTheCurrentMealAndClearsItOutsideAnyMeal() {
        val scope = CoroutineScope(Dispatchers.Main)
        val owner = OrderSyncOwner(com.vellerix.sample.model.room.forgetDatabase() as android.app.Application)
        val noodles = ShopBean(11, "面食档", 1, listOf(1), 150, listOf(GoodsBean(1101, "牛肉面", 1)))
        // Meal 2 runs from 0 to 2359, the whole day, so the only thing deciding when it is chosen
        // is the loop's own minute timing.
        val bean = MainBean(50014661, 3001, 7001, 3, 1, 101, "第一食堂", 125, listOf(1), mutableListOf(MealBean(2, 0, 2359)), listOf(noodles), null, null)
        // Today's lunch already holds a sample (stored before the screen opened).
        runBlocking {
            val today = java.util.Calendar.getInstance().yyyymmdd()
            // An order for today's meal 2, one shop row for sid 11 and one goods row for gid 1101:
            // the sample the switch must find.
            val oid = owner.repository.orderDao.insert(OrderEntity(fk = 101, day = today, meal = 2, timeSampleLast = 1130, uidDispose = 0, timeDispose = 0, num = 1))
            val osid = owner.repository.orderShopDao.insert(OrderShopEntity(oid = oid, sid = 11, sync = 0))
            owner.repository.orderGoodsDao.insert(OrderGoodsEntity(osid = osid, gid = 1101, name = "牛肉面", g = 150, time = 1130, tag = 0, uid = 50014661, sync = 0))
        }
        val beanState = state<MainBean?>(bean)
        val selected = state<String?>(null)
        val mealState = state<Any?>(null)
        val reset = state(false)
        val pending = state<Any?>(true)
        val shopIndex = state<Any?>(1)
        // Seeded with 1102, so finding 1101 later proves the loop replaced the marks with the
        // stored samples.
        val sampled = state<Any?>(setOf(1102L))
        val counts = state<Any?>(emptyMap<Int, Int>())
        val loop = MealRefreshLoop(
            owner, beanState, selected, mealState, reset, scope, pending, shopIndex, state(null), state(null), sampled, counts,
            owner.repository, state(null),
        )
        scope.launch { loop.run() }
        ShadowLooper.idleMainLooper()

        // At 59 s nothing is chosen yet. Two more seconds cross the minute, and the loop selects
        // 午餐, clears the shop index and turns pending off.
        ShadowLooper.idleMainLooper(59, java.util.concurrent.TimeUnit.SECONDS)
        assertNull(selected.value)
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals("午餐", selected.value)
        assertNull(shopIndex.value)
        assertEquals(false, pending.value)
        // The meal's marks are its stored samples': the goods and the count of its shop.
        repeat(100) { if (sampled.value != emptySet<Long>()) return@repeat; ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals(setOf(1101L), sampled.value)
        // Counts are keyed by shop index: shop 0, sid 11, holds the one stored sample.
        assertEquals(mapOf(0 to 1), counts.value)
        // The same meal a minute later: nothing is reset.
        shopIndex.value = 0
        ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(0, shopIndex.value)
        // The clock passes into the next meal with the last one still chosen: the next minute switches to it.
        beanState.value = bean.copy(meals = mutableListOf(MealBean(4, 0, 2359)))
        ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals("晚餐", selected.value)

        // The meal's times end: the next minute lets the meal go.
        beanState.value = bean.copy(meals = mutableListOf(MealBean(2, 9998, 9999)))
        ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.SECONDS)
        assertNull(selected.value)
        assertTrue(reset.value)
        // Cancelling the scope stops the loop so it does not keep running after the test.
        scope.cancel()
    }
}
