/*
 * Gives account-switching code the names it calls. updateShopId reloads the configuration for a
 * new fk, while updateMainBean only replaces the value of mainBean. UserScopedStore forwards to
 * OrderSyncOwner, and both switch functions pass the user straight to the callback.
 */
package unnamed

import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.room.UserEntity

/*
 * Switching and unlinking accounts (UserRefreshCoroutine, clearConfigCoroutine): the names they
 * call on the config view model and the account store.
 */

/** The signed-in user's canteen changed: its configuration is loaded. */
fun SampleConfigViewModel.updateShopId(fk: Long) = loadConfig(fk)

/** The signed-in user changed within the same canteen. */
fun SampleConfigViewModel.updateMainBean(bean: MainBean) {
    mainBean.value = bean
}

/** What the app keeps per signed-in canteen beside the config: the orders the sync owner holds. */
class UserScopedStore(private val owner: OrderSyncOwner) {
    fun clear() = owner.reset()

    suspend fun load(fk: Long) = owner.syncOrders()
}

/** The user switched to (another canteen, or the same one) goes to onUserLoaded. */
fun LoadSwitchedUserCoroutine(onUserLoaded: al0, user: UserEntity) = onUserLoaded.invoke(user)

fun RefreshCurrentUserCoroutine(onUserLoaded: al0, user: UserEntity) = onUserLoaded.invoke(user)
