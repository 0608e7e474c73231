/*
 * Applies a chosen user to the main screen. It first stores the user id, then either resets
 * everything for a different shop or updates the user fields in the current config. A switch
 * happens when the user's fk is positive and differs from the id of the current MainBean. The
 * switch resets every passed UI state, clears the user store and reloads it for the new shop, and
 * builds a fresh MainBean. Otherwise, and only when a MainBean already exists, uid and name are
 * copied into it.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.room.UserEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun UserRefreshCoroutine(
    context: Context,
    targetUser: UserEntity,
    mainBean: MutableState<MainBean?>,
    userDataStore: UserScopedStore,
    viewModel: SampleConfigViewModel,
    scope: CoroutineScope,
    selectedOrder: MutableState<Any?>,
    selectedShop: MutableState<Any?>,
    selectedGoods: MutableState<Any?>,
    selectedIndex: MutableState<Int>,
    showImageDialog: MutableState<Boolean>,
    lastNavigationTime: MutableState<Any?>,
    navigationJob: MutableState<Any?>,
    syncProgressText: MutableState<Any?>,
    showNavigationFab: MutableState<Boolean>,
    orderItems: MutableState<Any?>,
    cloudOrderItems: MutableState<Any?>,
    isFabDragging: MutableState<Boolean>,
    pendingSelection: MutableState<Any?>,
    showSettingsPanel: MutableState<Boolean>,
    expandedIndex: MutableState<Int>,
    showSyncStatusDialog: MutableState<Boolean>,
    showBatchUploadFullscreenLoading: MutableState<Boolean>,
    onUserLoaded: al0
) {
    try {
        val dbHolder = CoroutineScopeHolder(context)

        // 保存当前用户 ID
        q32.f(DataStoreHolder.get(context), LongUpdateCoroutine(targetUser.id, null, 1))

        val serverUserId = targetUser.id
        if (serverUserId != null) {
            dbHolder.saveServerUserId(serverUserId)
        }

        val currentMainBean = mainBean.value
        val newShopId = targetUser.fk
        // For example, with a current id of 5, an fk of 7 switches shops. An fk of 5, 0 or null
        // takes the same-shop path.
        val currentShopId = currentMainBean?.id

        // 切换到另一个店铺时，重置界面状态并以新用户初始化配置
        if (newShopId != null && newShopId > 0 &&
            (currentShopId == null || newShopId != currentShopId)
        ) {
            selectedOrder.value = null
            selectedShop.value = null
            selectedGoods.value = null
            selectedIndex.value = 0
            showImageDialog.value = false
            lastNavigationTime.value = null
            navigationJob.value = null
            syncProgressText.value = null
            showNavigationFab.value = false
            orderItems.value = emptySet<Nothing>()
            cloudOrderItems.value = emptyMap<Nothing, Nothing>()
            isFabDragging.value = false
            pendingSelection.value = null
            showSettingsPanel.value = false
            expandedIndex.value = -1
            showSyncStatusDialog.value = false
            showBatchUploadFullscreenLoading.value = false

            // The store is cleared before load runs for the new shop, so no data from the previous
            // shop is left mixed in.
            userDataStore.clear()

            viewModel.mainBean.value = MainBean(
                targetUser.id,
                targetUser.udid,
                targetUser.wid,
                targetUser.perm.toInt(),
                targetUser.job,
                newShopId,
                targetUser.name,
                null,
                emptyList(),
                mutableListOf(),
                emptyList(),
                null,
                null
            )
            viewModel.updateShopId(newShopId)
            userDataStore.load(newShopId)

            // The callback runs in a new coroutine on scope, so this function returns without
            // waiting for the user to finish loading.
            scope.launch {
                LoadSwitchedUserCoroutine(onUserLoaded, targetUser)
            }
            // Returning here skips the same-shop update below, which would otherwise overwrite the
            // freshly built MainBean.
            return
        }

        // 同一店铺：只更新当前配置中的用户信息
        if (currentMainBean != null) {
            // If there is no current MainBean and no shop switch, nothing happens beyond saving
            // the ids.
            viewModel.updateMainBean(
                currentMainBean.copy(
                    uid = targetUser.id,
                    name = targetUser.name
                )
            )
            scope.launch {
                RefreshCurrentUserCoroutine(onUserLoaded, targetUser)
            }
        }
    } catch (e: Exception) {
        // Exceptions from any step, including cancellation, are logged and not rethrown. A failure
        // partway through leaves the earlier state changes in place.
        Log.e("MainScreen", "切换用户失败", e)
    }
}
