/*
 * Reloads the user list on the IO dispatcher, then acts on how many users remain. An empty list
 * stops loading and flags that no user exists. A single user is logged in on the activity's scope.
 * With two or more users, neither flag changes.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.vellerix.sample.MainActivity
import com.vellerix.sample.model.room.UserEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun UserSwitchCoroutine(
    activity: MainActivity,
    targetUser: UserEntity,
    allUsers: MutableState<List<UserEntity>>,
    isLoading: MutableState<Boolean>,
    noUserExists: MutableState<Boolean>,
    viewModel: SampleConfigViewModel,
    tempUserData: CoroutineScopeHolder,
    currentUserId: MutableState<Long?>,
    currentUserSyncStatus: MutableState<String?>,
) {
    // 在后台调度器上加载用户列表
    withContext(Dispatchers.IO) {
        UserLoadCoroutine(activity, targetUser, allUsers).run()
    }

    // This is read only after the IO block has finished.
    val users = allUsers.value
    if (users.isEmpty()) {
        isLoading.value = false
        noUserExists.value = true
    } else if (users.size == 1) {
        // 只剩一个用户时直接切换到该用户
        val switchedUser = users[0]
        isLoading.value = false
        // The login runs in its own coroutine, so this function returns before the login
        // completes.
        activity.scope.launch {
            LoginUserCoroutine(switchedUser, activity, viewModel, tempUserData, MutableValue(currentUserId), MutableValue(currentUserSyncStatus), 0)(this)
        }
    }
}
