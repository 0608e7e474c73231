/*
 * Waits a set number of minutes, then switches the selected meal to whichever meal's time window
 * covers the current clock time. The main bean and the pending flag are read after the delay, so
 * changes made during the wait count. If any check fails it returns without changing anything, and
 * otherwise it hands every state holder, the repository, the matched meal and the bean to
 * resetSampleState.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.vellerix.sample.model.bean.MainBean
import kotlinx.coroutines.delay
import unnamed.SampleHelpers.getBooleanState
import unnamed.SampleHelpers.resetSampleState
import java.util.Calendar

internal class MealReminderJob(
    private val delayMinutes: Long,
    private val mainBeanState: MutableState<MainBean?>,
    private val selectedMeal: MutableState<String?>,
    private val mealPending: MutableState<Boolean>,
    private val mealState: MutableState<Any?>,
    private val scope: CoroutineScopeRef,
    private val shopIndex: MutableState<Any?>,
    private val goods: MutableState<Any?>,
    private val cart: MutableState<Any?>,
    private val sampled: MutableState<Any?>,
    private val counts: MutableState<Any?>,
    private val repository: OrderRepository,
    private val order: MutableState<Any?>
) {

    suspend fun run() {
        // Minutes are converted to milliseconds, so 5 minutes gives 5 * 60 * 1000 = 300000 ms.
        val delayMs = delayMinutes * 60 * 1000L
        delay(delayMs)

        val mainBean = mainBeanState.value ?: return

        val isPending = mealPending.getBooleanState()
        if (!isPending) return

        val meals = mainBean.meals
        val matchedMeal = if (meals != null && meals.isNotEmpty()) {
            val calendar = Calendar.getInstance()
            // Current time encoded as HHMM
            val currentTime = calendar.get(Calendar.HOUR_OF_DAY) * 100 +
                    calendar.get(Calendar.MINUTE)

            // The first meal whose inclusive t1..t2 range holds the time wins. At 12:30 the value
            // is 1230, which matches a meal with t1 = 1100 and t2 = 1400.
            meals.firstOrNull { meal ->
                val t1 = meal.t1
                val t2 = meal.t2
                t1 <= currentTime && currentTime <= t2
            }
        } else null

        val meal = matchedMeal ?: return
        // Nothing is reset when the matched meal is already the selected one.
        if (meal.name == selectedMeal.value) return

        resetSampleState(
            selectedMeal, mealState, scope, mealPending, shopIndex,
            goods, cart, sampled, counts,
            repository, order, meal, mainBean
        )
    }
}
