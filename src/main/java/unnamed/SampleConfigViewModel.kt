/*
 * Keeps a canteen's configuration for the screens and starts its loads. update first stores the
 * given bean in mainBean. Then, only when the bean has an id, it launches a ConfigRequestCoroutine
 * for that id in viewModelScope, so the job is cancelled when the view model is cleared.
 * ConfigSource is the Room side. It reads the signed-in id from the account store, rebuilds a
 * MainBean from the stored user and main rows, and hands a fetched canteen to syncCanteen to be
 * saved.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vellerix.sample.model.SampleConfigResponse
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.bean.toMainBean
import com.vellerix.sample.model.room.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The canteen's configuration as the screens show it: the MainBean (the logged-in user merged with
 * the canteen's shops, goods and meals), the last getInfoScale answer, loading and the error text.
 */
class SampleConfigViewModel : ViewModel() {
    /** Where a fetched configuration is saved; the root screen sets it from the activity. */
    @JvmField
    val configHolder = ConfigHolder()

    /**
     * Built on first use and then reused for every later load of this view model.
     */
    val api by lazy { ConfigRepository() }

    @JvmField
    val mainBean = MutableStateFlow<MainBean?>(null)

    @JvmField
    val config = MutableStateFlow<SampleConfigResponse?>(null)

    /** The error of the last load, or null. */
    @JvmField
    val status = MutableStateFlow<String?>(null)

    @JvmField
    val loadingState = ObservableState(false)

    /** True once a getInfoScale answer has come. */
    @JvmField
    val ready = MutableStateFlow(false)

    /** A bean that takes the current one's place at the next load. */
    @JvmField
    var pendingMain: MainBean? = null

    @JvmField
    var cachedConfig: SampleConfigResponse? = null

    /** Takes the logged-in (or stored) bean and loads its canteen's configuration from the server. */
    fun update(bean: MainBean) {
        // Set before any load starts, so the screen shows the bean even when it has no id or the
        // request fails.
        mainBean.value = bean
        // A bean with a null id is shown but starts no load. Otherwise its id becomes the fk of
        // the request.
        bean.id?.let(::loadConfig)
    }

    fun accept(bean: MainBean) = update(bean)

    /** ConfigRequestCoroutine kind 2: getInfoScale, merge, then on ok = 1 the save into Room. */
    fun loadConfig(fk: Long): Job = viewModelScope.launch { ConfigRequestCoroutine(this@SampleConfigViewModel, fk, 2).invoke(this) }
}

/**
 * source stays null until something assigns it, so every reader has to handle null.
 */
class ConfigHolder {
    @JvmField
    var source: ConfigSource? = null
}

/**
 * The configuration kept in Room: saveConfig writes a fetched canteen (SyncCanteenCoroutine), the
 * loaders build the MainBean back from it when the server is not reached.
 */
open class ConfigSource(val context: Context) {
    private val database = AppDatabase.getDatabase(context)
    /**
     * Each of these getters asks the database for its DAO on every access instead of keeping one.
     */
    val userDao get() = database.getUserDao()
    val mainDao get() = database.getMainDao()
    val shopDao get() = database.getShopDao()
    val goodsDao get() = database.getGoodsDao()
    val mealDao get() = database.getMealDao()

    /** The signed-in user, as the account store (CoroutineScopeHolder) keeps it. */
    val dataStore = UidSource(CoroutineScopeHolder(context))

    /** user → main → shops, goods and meals (MainBeanLoader). */
    suspend fun getCompleteMainBean(): MainBean? = MainBeanLoader(this).load()

    /** The current user with its canteen's main row. */
    suspend fun getPartialMainBean(): MainBean? {
        // Returns null when no id is stored or when no user row matches it.
        val user = dataStore.data.first()?.let { userDao.getUserById(it) } ?: return null
        val fk = user.fk ?: return null
        // first() takes the current row and stops collecting. A missing main row leaves g, label
        // and tag null, takes the name from the user and leaves the box list empty.
        val main = mainDao.getMain(fk).first()
        // The box text is split on commas, and each trimmed part is kept only if it parses as an
        // Int. So "30, 45,x" gives [30, 45], and a null box gives an empty list.
        return MainBean(
            user.id, user.udid, user.wid, user.perm.toInt(), user.job, fk, main?.name ?: user.name, main?.g,
            main?.box?.split(",")?.mapNotNull { it.trim().toIntOrNull() }.orEmpty(), mutableListOf(), emptyList(),
            main?.label, main?.tag,
        )
    }

    suspend fun loadMainBean() = getCompleteMainBean()

    suspend fun loadFallbackBean() = getPartialMainBean()

    suspend fun saveConfig(response: SampleConfigResponse, fk: Long) {
        // A response without a canteen saves nothing and returns without error.
        val canteen = response.canteen ?: return
        canteen.toMainBean().syncCanteen(this, fk, canteen)
    }
}

/** The root screen's source: Room through the activity's application. */
class ActivityConfigSource(activity: Context) : ConfigSource(activity.applicationContext)

/** ConfigRequestCoroutine's follow-up, SaveConfigCoroutine, as the block `launch` takes. */
internal fun ConfigResponseCoroutine(viewModel: SampleConfigViewModel, config: SampleConfigResponse, fk: Long): suspend CoroutineScope.() -> Unit =
    { SaveConfigCoroutine(viewModel, config, fk).invoke(this) }
