/*
 * Publishes the current meal name and a time from MainBean once a minute into value, until the
 * coroutine is cancelled. When there is no bean or no matching meal, null is published.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.vellerix.sample.model.bean.MainBean
import kotlinx.coroutines.delay

// 每分钟根据 MainBean 的餐次刷新 value；query 非空且 keepPolling 为 false 时清空并退出
suspend fun beanPoll(query: String?, keepPolling: Boolean, mainBean: MainBean?, value: MutableState<Pair<Any?, Long>?>) {
    // A non-empty query without keepPolling clears value once and never starts the loop; a null or
    // empty query always polls.
    if (query != null && query.isNotEmpty() && !keepPolling) {
        value.value = null
        return
    }
    while (true) {
        val bean = mainBean
        if (bean != null) {
            val found = MealBeanLookup.find(bean.meals)
            val meal = found.first
            val time = found.second.toLong()
            if (meal != null) {
                value.value = Pair(meal.name, time)
            } else {
                value.value = null
            }
        } else {
            value.value = null
        }
        // The loop has no exit of its own; cancelling the coroutine at this delay is what stops
        // it.
        delay(60_000L)
    }
}
