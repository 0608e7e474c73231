package unnamed

import com.vellerix.sample.model.bean.MainBean
import kotlinx.coroutines.delay
import unnamed.SampleHelpers.getBooleanState
import unnamed.SampleHelpers.resetSampleState
import java.util.Calendar

/**
 * Runs once after a delay and switches to the current meal when reminders are on.
 */
internal class MealReminderJob(
    private val delayMinutes: Long,
    private val mainBeanFlow: MutableLiveData<MainBean?>,
    private val selectedMealIdFlow: MutableLiveData<String?>,
    private val reminderEnabled: MutableLiveData<Boolean>,
    private val dataSourceA: MutableLiveData<Any?>,
    private val dataSourceB: CoroutineScopeRef,
    private val dataSourceC: MutableLiveData<Any?>,
    private val dataSourceD: MutableLiveData<Any?>,
    private val dataSourceE: MutableLiveData<Any?>,
    private val dataSourceF: MutableLiveData<Any?>,
    private val dataSourceG: MutableLiveData<Any?>,
    private val notificationHelper: OrderRepository,
    private val dataSourceH: MutableLiveData<Any?>
) {

    suspend fun run() {
        // Minutes to milliseconds, e.g. 5 becomes 300000.
        val delayMs = delayMinutes * 60 * 1000L
        delay(delayMs)

        // With no MainBean loaded there is nothing to match, so the job ends.
        val dbClosed = mainBeanFlow.value ?: return

        val isEnabled = reminderEnabled.getBooleanState()
        if (!isEnabled) return

        val mealsList = dbClosed.meals
        val matchedMeal = if (mealsList != null && mealsList.isNotEmpty()) {
            val calendar = Calendar.getInstance()
            // Current time encoded as HHMM
            val currentTime = calendar.get(Calendar.HOUR_OF_DAY) * 100 +
                    calendar.get(Calendar.MINUTE)

            // Both bounds are inclusive and the first matching meal wins when ranges overlap.
            mealsList.firstOrNull { meal ->
                val t1 = meal.t1
                val t2 = meal.t2
                t1 <= currentTime && currentTime <= t2
            }
        } else null

        val meal = matchedMeal ?: return
        // The reset is skipped when the matched meal is already selected.
        if (meal.name == selectedMealIdFlow.value) return

        resetSampleState(
            selectedMealIdFlow, dataSourceA, dataSourceB, reminderEnabled, dataSourceC,
            dataSourceD, dataSourceE, dataSourceF, dataSourceG,
            notificationHelper, dataSourceH, meal, dbClosed
        )
    }
}
