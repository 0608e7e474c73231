package unnamed

import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.room.UserEntity
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * Switching and unlinking accounts (UserRefreshCoroutine, clearConfigCoroutine): the names they
 * read on the user, the config view model and the account store.
 */

/** UserEntity under the names the switch reads (B.md §2e). */
val UserEntity.userId: Long get() = id
val UserEntity.serverUserId: Long? get() = id
val UserEntity.shopId: Long? get() = fk
val UserEntity.dreamId: Long get() = udid
val UserEntity.defaultContent: Long get() = wid
val UserEntity.type: Byte get() = perm
val UserEntity.dreamName: Byte get() = job
val UserEntity.defaultSize: String? get() = name

/** The canteen of the bean. */
val MainBean.shopId: Long? get() = id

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

/** Empty list, map and set. */
object bc0 {
    @JvmField
    val m: List<Nothing> = emptyList()
}

object cc0 {
    @JvmField
    val m: Map<Nothing, Nothing> = emptyMap()
}

object gc0 {
    @JvmField
    val m: Set<Nothing> = emptySet()
}
