package unnamed

import androidx.compose.runtime.MutableState
import com.vellerix.sample.MainActivity
import com.vellerix.sample.model.room.UserEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun UserSwitchCoroutine(
    activity: MainActivity,
    targetUser: UserEntity,
    allUsers: MutableState<List<UserEntity>>,
    isLoading: MutableState<Boolean>,
    noUserExists: MutableState<Boolean>,
    viewModel: SampleConfigViewModel,
    tempUserData: CoroutineScopeHolder,
    currentUserId: MutableState<Boolean>,
    currentUserSyncStatus: MutableState<Boolean>,
) {
    // 在后台调度器上加载用户列表
    withContext(g30.o) {
        // Loading must finish before allUsers.value is read below.
        UserLoadCoroutine(activity, targetUser, allUsers)
    }

    // With two or more users nothing happens here: isLoading keeps its value and no user is
    // activated.
    val users = allUsers.value
    if (users.isEmpty()) {
        isLoading.value = false
        noUserExists.value = true
    } else if (users.size == 1) {
        // 只剩一个用户时直接切换到该用户
        val switchedUser = users[0]
        isLoading.value = false
        // Activation runs in activityScope, so this function returns before it finishes and
        // cancelling this coroutine does not cancel it.
        activity.activityScope.launch {
            ActivateUserCoroutine(switchedUser, activity, viewModel, tempUserData, currentUserId, currentUserSyncStatus)
        }
    }
}

suspend fun runGuarded(
    owner: CoroutineScope,
    priority: ep1,
    mutatorMutex: ip1,
    block: u,
    receiver: n30
): Any? {
    // Throws if owner's context carries no Job.
    val job = owner.coroutineContext[Job]!!
    val mutator = gp1(priority, job)
    ip1.a(mutatorMutex, mutator)
    val lock = mutatorMutex.b
    lock.g()
    try {
        try {
            return block.f(receiver)
        } finally {
            // done, zero it as long as we're the active job
            val current = mutatorMutex.a
            // Retries only while the slot still holds this mutator. If another mutator has
            // replaced it, the slot is left as is.
            while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                // if we failed to set to null and we are still the active one, re-do the cas
            }
        }
    } finally {
        // Runs after the slot is cleared, whether block returned or threw.
        lock.b(null)
    }
}
