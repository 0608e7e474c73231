/*
 * Sets up the startup state from the users stored in the local database and, when exactly one user
 * is stored, restores that session and loads its config data. With no users it posts true to
 * loginInfo. With several users it puts the list into the receiver state and raises
 * showUserPicker. With exactly one user it sets the current fk and name, logs in the account, then
 * reads a MainBean through ConfigSource and hands it to dataSource.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState
import com.vellerix.sample.MainActivity
import com.vellerix.sample.model.room.AppDatabase
import com.vellerix.sample.model.room.UserEntity
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MutableState<List<UserEntity>>.loadMainBean(
    activity: MainActivity,
    dataSource: SampleConfigViewModel,
    loginInfo: MutableState<Boolean>,
    currentFk: MutableState<Long?>,
    currentUserName: MutableState<String?>,
    scopeProvider: CoroutineScopeHolder,
    showUserPicker: MutableState<Boolean>
) {
    activity.applicationContext.let { context ->
        val db = AppDatabase.getDatabase(context)
        val users = db.getUserDao().getUsersWithFk()

        if (users.isEmpty()) {
            MainActivity.postFlag(loginInfo, true)
        } else {
            // Only this branch writes the receiver list; the single-user branch leaves it as it
            // was.
            if (users.size != 1) {
                // Several stored users: let the user choose
                value = users
                showUserPicker.value = true
            } else {
                val user = users[0]
                val orgId = user.fk
                currentFk.value = orgId
                currentUserName.value = user.name
                // A null account skips the login, but the data below is still loaded.
                user.account?.let { scopeProvider.login(it) }
                val uid = user.id
                val userName = user.name

                Log.d("MainActivity", "自动登录: uid=$uid, orgId (fk)=$orgId, userName=$userName")
                // 尝试获取完整的 MainBean 数据
                val repository = ConfigSource(Objects.requireNonNull(activity.applicationContext))
                val completeMainBean = withContext(Dispatchers.IO) { repository.getCompleteMainBean() }

                Log.d("MainActivity", "getCompleteMainBean 结果: completeMainBean=${completeMainBean}")

                if (completeMainBean != null) {
                    Log.d("MainActivity", "从数据库加载到完整的 MainBean，直接使用")
                    Log.d("MainActivity", "MainBean 包含: shops=${completeMainBean.shops.size}个, meals=${completeMainBean.meals.size}个")
                    dataSource.update(completeMainBean)
                } else {
                    Log.d("MainActivity", "数据库中没有完整数据，尝试加载部分数据")
                    // 如果没有完整数据，则加载部分数据
                    withContext(Dispatchers.IO) { repository.getPartialMainBean() }?.let {
                        dataSource.update(it)
                    }
                }
            }
        }
    }
}
