/*
 * Runs an endless loop that, once a minute, starts an order sync and keeps the selected meal in
 * line with the clock. On each tick it takes the current MainBean's meals and finds the first one
 * whose t1 to t2 window contains the time. It then keeps the selection, resets the sample state to
 * that meal, or clears the selection. run never returns on its own; it stops only when its
 * coroutine is cancelled.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.vellerix.sample.model.bean.MainBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 每分钟检查当前时间所处的餐次，与已选餐次不一致时更新选择。
 * 匹配规则：当前时间（时 * 100 + 分）落在餐次的开始与结束时间之间。
 */
internal class MealRefreshLoop(
    private val syncOwner: OrderSyncOwner,
    private val mainBeanState: MutableState<MainBean?>,
    private val selectedMeal: MutableState<String?>,
    private val mealState: MutableState<Any?>,
    private val mealReset: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val mealPending: MutableState<Any?>,
    private val shopIndex: MutableState<Any?>,
    private val goods: MutableState<Any?>,
    private val cart: MutableState<Any?>,
    private val sampled: MutableState<Any?>,
    private val counts: MutableState<Any?>,
    private val repository: OrderRepository,
    private val order: MutableState<Any?>
) {
    suspend fun run() {
        while (true) {
            // The first check happens a full minute after start, not immediately.
            delay(60_000)
            // The sync is launched in the owner's scope, so the meal check below does not wait for
            // it.
            SampleHelpers.scopeOf(syncOwner).launch { syncOwner.syncOrders() }
            val current = mainBeanState.value // MainBean?
            val meals = current?.meals ?: emptyList()
            if (meals.isNotEmpty()) {
                // 计算当前应选的餐次（与时间匹配）
                val now = java.util.Calendar.getInstance()
                // For example, 13:05 becomes 1305, which is compared with t1 and t2 inclusively.
                // If windows overlap, find picks the first meal in list order.
                val nowMins = now.get(java.util.Calendar.HOUR_OF_DAY) * 100 + now.get(java.util.Calendar.MINUTE)
                val currentMeal = meals.find { meal ->
                    nowMins >= meal.t1 && nowMins <= meal.t2
                }

                val currentSelectedMeal = selectedMeal.value

                // 已选中当前餐次，进入下一轮
                if (currentMeal != null && currentMeal.name == currentSelectedMeal) {
                    // The selection already matches the clock, so nothing is reset and the loop
                    // waits for the next minute.
                    continue
                }

                // 重置规则：选择第一个符合条件的餐次（没有则不选）
                val mainBean = current
                if (currentMeal != null) {
                    // 重置状态以应用新的选定餐次
                    if (currentMeal.name != currentSelectedMeal) {
                        // Passes the new meal and the MainBean along with every selection, shop,
                        // goods, cart, count and order state held by this loop.
                        SampleHelpers.resetSampleState(
                            selectedMeal, mealState, scope, mealPending, shopIndex, goods,
                            cart, sampled, counts, repository, order, currentMeal, mainBean
                        )
                    }
                } else {
                    // 如果当前无符合时间的餐次，但有已选餐次需要清除（仅当 mealPending 状态不成立时）
                    if (currentSelectedMeal != null && !SampleHelpers.getBooleanState(mealPending)) {
                        // This is reached only when no window contains the current time, a meal is
                        // still selected, and mealPending reads false. A pending meal therefore
                        // keeps its selection.
                        selectedMeal.value = null
                        mealState.value = null
                        mealReset.value = true
                    }
                }
            }
        }
    }
}
