/*
 * Calls resetFkByUid on the user DAO for the given user's id and, when the view model's mainBean
 * carries that same uid, empties mainBean, config, status and cachedConfig, sets both event states
 * to null, calls refresh on the preferences holder and raises clearEvent.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState
import com.vellerix.sample.MainActivity
import com.vellerix.sample.model.room.AppDatabase
import com.vellerix.sample.model.room.UserEntity

suspend fun clearConfigCoroutine(
    mainActivity: MainActivity,
    user: UserEntity,
    sampleConfigViewModel: SampleConfigViewModel,
    preferences: CoroutineScopeHolder,
    testSingleEvent: MutableState<Any?>,
    noteEvent: MutableState<Any?>,
    clearEvent: MutableState<Boolean>
) {
    val db = AppDatabase.getDatabase(mainActivity.applicationContext) // 获取数据库实例
    val userConfigDao = db.getUserDao()
    // Runs before the uid check, so the DAO reset applies to any user passed in, including one
    // whose bean the view model is not holding.
    userConfigDao.resetFkByUid(user.id)
    val mainBean = sampleConfigViewModel.mainBean.value
    if (mainBean?.uid == user.id){
        sampleConfigViewModel.mainBean.value = null
        sampleConfigViewModel.config.value = null
        sampleConfigViewModel.status.value = null
        sampleConfigViewModel.cachedConfig = null
        Log.d("SampleConfigViewModel", "已清空 MainBean 和相关配置数据")
        testSingleEvent.value = null
        noteEvent.value = null
        preferences.refresh()
        // Set last, after the view model fields, both events and preferences.refresh(), so observers of
        // clearEvent see the cleared state.
        clearEvent.value = true
    }
}
