package unnamed

import androidx.compose.runtime.mutableStateOf
import org.robolectric.RuntimeEnvironment
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.bean.MealBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The minute loop switches the sample screen to the meal the clock is in, and lets it go after. */
@RunWith(RobolectricTestRunner::class)
class MealSwitchTest {
    private fun <T> state(value: T) = bp1(mutableStateOf(value))

    @Test
    fun theLoopPicksTheCurrentMealAndClearsItOutsideAnyMeal() {
        val scope = CoroutineScope(Dispatchers.Main)
        val owner = OrderSyncOwner(RuntimeEnvironment.getApplication())
        val bean = MainBean(50014661, 3001, 7001, 3, 1, 101, "第一食堂", 125, listOf(1), mutableListOf(MealBean(2, 0, 2359)), emptyList(), null, null)
        val beanState = state<MainBean?>(bean)
        val selected = state<String?>(null)
        val mealState = state<Any?>(null)
        val reset = state(false)
        val pending = state<Any?>(true)
        val shopIndex = state<Any?>(1)
        val sampled = state<Any?>(setOf(1101L))
        val loop = MealRefreshLoop(
            owner, beanState, selected, mealState, reset, scope, pending, shopIndex, state(null), state(null), sampled, state(emptyMap<Int, Int>()),
            owner.repository, state(null),
        )
        scope.launch { loop.run() }
        ShadowLooper.idleMainLooper()

        ShadowLooper.idleMainLooper(59, java.util.concurrent.TimeUnit.SECONDS)
        assertNull(selected.value)
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals("午餐", selected.value)
        assertNull(shopIndex.value)
        assertEquals(emptySet<Long>(), sampled.value)
        assertEquals(false, pending.value)

        // The meal's times end: the next minute lets the meal go.
        beanState.value = bean.copy(meals = mutableListOf(MealBean(2, 9998, 9999)))
        ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.SECONDS)
        assertNull(selected.value)
        assertTrue(reset.value)
        scope.cancel()
    }
}
