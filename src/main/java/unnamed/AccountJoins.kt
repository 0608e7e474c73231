/*
 * Joins the app's account, start-up and login code. DataStoreHolder opens one preferences store
 * per process. CoroutineScopeHolder reads that store's long keys as cold flows and writes them
 * through q32.f, which gives each edit block a ScopeProvider. LoginViewModel launches each login
 * on a main-thread scope, turns every LoginState into loadingState and errorState, and through
 * ResultStore saves the returned uid before publishing the user. Continuation2,
 * ScaleRecordRepository, ResultUtil and VoidResult let Java-written suspend blocks be called as
 * Kotlin suspend function values. LaunchRegistry and the launcher extensions read private
 * ActivityResultRegistry fields by name, so they depend on those field names.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import com.vellerix.common.model.dto.LoginDTO
import com.vellerix.sample.MainActivity
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.room.AppDatabase
import com.vellerix.sample.model.room.UserEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * Start-up, login and account names joined: the account store over DataStore, the login view
 * model and its states, the config source the loaders read.
 */

/** Runs [block] as the body of a hand-made suspend lambda whose continuation is [continuation]. */
fun suspendBody(continuation: Any?, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

/** The app's preferences file. */
object DataStoreHolder {
    // Volatile so that the unlocked first read in get sees a store that another thread's
    // synchronized block has published.
    @Volatile
    private var store: DataStore<Preferences>? = null

    // This is double-checked. The fast path returns the cached store, and inside the lock the
    // field is checked again, so two threads racing on the first call still create only one
    // DataStore. DataStore allows one active instance per file.
    @JvmStatic
    fun get(context: Context): DataStore<Preferences> = store ?: synchronized(this) {
        store ?: PreferenceDataStoreFactory.create {
            // applicationContext puts the file under the app's files directory whatever context is
            // passed in. The path is fixed, so every caller shares this one file.
            context.applicationContext.filesDir.resolve("datastore/sample.preferences_pb")
        }.also { store = it }
    }
}

/** MutablePreferences as the DataStore write blocks take it: `put(key, value)`. */
class ScopeProvider(private val preferences: MutablePreferences) {
    /**
     * A null value removes the key, so a later read of it gives null rather than an old number.
     */
    fun put(key: Preferences.Key<Long>, value: Long?) {
        if (value == null) preferences.remove(key) else preferences[key] = value
    }
}

/** `DataStore.edit`, the block getting the preferences as a [ScopeProvider]. */
object q32 {
    /**
     * The block is cast to a one-argument suspend function and called inside edit with the wrapped
     * preferences. edit commits all the changes once the block returns, and if the block throws it
     * writes nothing and rethrows.
     */
    suspend fun f(store: DataStore<Preferences>, block: Function2<Any?, Any?, Any?>) =
        store.edit { preferences -> (block as suspend (Any?) -> Any?).invoke(ScopeProvider(preferences)) }
}

/** A continuation as the Java suspend blocks take it. */
interface Continuation2 : Continuation<Any?> {
    companion object {
        /**
         * Null and values that already implement Continuation2 pass through unchanged. Any other
         * value must be a Continuation, or the cast throws ClassCastException, and it is wrapped
         * in ContinuationRef.
         */
        @JvmStatic
        fun of(continuation: Any?): Continuation2? = when (continuation) {
            null, is Continuation2 -> continuation as Continuation2?
            else -> ContinuationRef(continuation as Continuation<Any?>)
        }
    }
}

/**
 * Delegates context and resumeWith to real, so resuming the wrapper resumes the wrapped
 * continuation.
 */
private class ContinuationRef(real: Continuation<Any?>) : Continuation2, Continuation<Any?> by real

/** A Java suspend block's entry under R8's name: `apply(receiver, continuation)`. */
interface ScaleRecordRepository : Function2<Any?, Any?, Any?> {
    /**
     * Implementations get the continuation already converted by invoke below, so it is always a
     * Continuation2 or null.
     */
    fun apply(receiver: Any?, continuation: Any?): Any?

    override fun invoke(receiver: Any?, continuation: Any?): Any? = apply(receiver, Continuation2.of(continuation))
}

object ResultUtil {
    /**
     * Result.Failure is internal to the standard library, so it is matched by class name and its
     * exception field is read by reflection. Any other value, null included, returns without
     * effect.
     */
    @JvmStatic
    fun throwIfFailed(result: Any?) {
        // A failed result reaches a suspend block as kotlin.Result.Failure, whose field is its cause.
        if (result != null && result.javaClass.name == "kotlin.Result\$Failure") {
            throw result.javaClass.getField("exception").get(result) as Throwable
        }
    }
}

/**
 * INSTANCE is Unit itself, so Java code that returns it gives the same value a Kotlin Unit
 * function does.
 */
object VoidResult {
    @JvmField
    val INSTANCE: Unit = Unit
}

/**
 * The saved accounts and the current login, kept in the app's DataStore: the current user's uid
 * (secondLongKey), the time the privacy terms were agreed (firstLongKey), and the uid and device
 * id the login request may carry.
 */
class CoroutineScopeHolder(val context: Context) {
    /**
     * Both are getters, so every access goes back to DataStoreHolder and to the database's getter
     * instead of keeping a reference.
     */
    private val store get() = DataStoreHolder.get(context)
    private val users get() = AppDatabase.getDatabase(context).getUserDao()

    /** The uid to log in with instead of account and password. */
    val authUid: Flow<Long?> get() = prefs(0)

    /** When the privacy terms were agreed. */
    val agreeTime: Flow<Long?> get() = prefs(1)

    /** The device id the server gave. */
    val deviceId: Flow<Long?> get() = prefs(3)

    /** The current user's uid. */
    val uid: Flow<Long?> get() = prefs(2)

    /** One key of the store, read by [SwitchingSuspendBlock] case [index] (0-3: first..fourthPreferenceKey). */
    @Suppress("UNCHECKED_CAST")
    private fun prefs(index: Int): Flow<Long?> =
        flow { store.data.collect(SwitchingSuspendBlock(this as FlowCollector<Any?>, index)) }

    /** Makes the saved user of [account] the current one. */
    suspend fun login(account: String) {
        // first() takes only the current result of the query. An account with no saved user leaves
        // the store unchanged.
        users.getUserByAccount(account).first()?.let { saveServerUserId(it.id) }
    }

    suspend fun saveServerUserId(uid: Long) {
        // The write goes through q32.f, so it is a single DataStore edit. clearAccount, refresh
        // and logout pass the same block class with a null first argument.
        q32.f(store, LongUpdateCoroutine(uid, null, 1))
    }

    /** Forgets the current user when it is [account]'s. */
    suspend fun clearAccount(account: String) {
        // Reads one value of the uid flow. With no current uid there is nothing to clear.
        val current = uid.first() ?: return
        // The store is cleared only when the saved row for the current uid has this account. A
        // missing row compares null with a non-null account and leaves the store alone.
        if (users.getUserById(current)?.account == account) q32.f(store, LongUpdateCoroutine(null, null, 1))
    }

    /** Forgets the current user once it is no longer a saved one (its fk reset). */
    suspend fun refresh() {
        val current = uid.first() ?: return
        // A missing row also gives null here, so a current uid whose user row is gone is cleared
        // too.
        if (users.getUserById(current)?.fk == null) q32.f(store, LongUpdateCoroutine(null, null, 1))
    }

    /** Logs the current user out: no current user until one logs in or is chosen. */
    suspend fun logout() {
        q32.f(store, LongUpdateCoroutine(null, null, 1))
    }

    /**
     * These strings are the names the values are stored under on disk, so renaming one leaves the
     * data already stored under the old name unread.
     */
    companion object {
        @JvmField
        val firstPreferenceKey = longPreferencesKey("auth_uid")

        @JvmField
        val secondPreferenceKey = longPreferencesKey("agree_time")

        @JvmField
        val thirdPreferenceKey = longPreferencesKey("uid")

        @JvmField
        val fourthPreferenceKey = longPreferencesKey("device_id")

        /**
         * firstLongKey and secondLongKey are the same key objects as agree_time and uid, not
         * separate entries.
         */
        @JvmField
        val firstLongKey = secondPreferenceKey

        @JvmField
        val secondLongKey = thirdPreferenceKey
    }
}

/** The logout block StateTask case 6 launches: kind 0 logs [holder]'s current user out. */
class kg1(private val holder: CoroutineScopeHolder, continuation: Any?, private val kind: Int) : SuspendFunction2 {
    /**
     * Runs logout under the continuation that invoke receives, through suspendBody.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspendBody(continuation) { holder.logout() }
}

/** The current uid as the loaders read it: `dataStore.data`. */
class UidSource(holder: CoroutineScopeHolder) {
    /**
     * Taken once at construction. The flow itself reads the store afresh each time it is
     * collected.
     */
    val data: Flow<Long?> = holder.uid
}

/** The start-up load as a block for `withContext`: `loadMainBean` with the accounts state as receiver. */
class MainLoadCoroutine(
    private val activity: MainActivity,
    private val dataSource: SampleConfigViewModel,
    private val loginInfo: MutableState<Any?>,
    private val currentFk: MutableState<Any?>,
    private val currentUserName: MutableState<Any?>,
    private val scopeProvider: CoroutineScopeHolder,
    private val accounts: MutableState<Any?>,
    private val showUserPicker: MutableState<Any?>,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The casts only retype the states. A state holding a value of another type fails later, where
     * that value is read as the expected type.
     */
    override suspend fun invoke(scope: CoroutineScope) = (accounts as MutableState<List<UserEntity>>).loadMainBean(
        activity, dataSource, loginInfo as MutableState<Boolean>, currentFk as MutableState<Long?>,
        currentUserName as MutableState<String?>, scopeProvider, showUserPicker as MutableState<Boolean>,
    )
}

object ActivityUtils {
    /**
     * Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for the camera.
     */
    @JvmStatic
    fun cameraPermission(context: Context): Int = ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA)
}

/** ActivityResultRegistry's launch bookkeeping, as the inlined `launch` reads it. */
class LaunchRegistry(private val real: ActivityResultRegistry) {
    /**
     * Reads a private field of the wrapped registry by name. A name that ActivityResultRegistry
     * does not declare throws NoSuchFieldException.
     */
    private fun <T> field(name: String): T =
        ActivityResultRegistry::class.java.getDeclaredField(name).apply { isAccessible = true }.get(real) as T

    val keyToCode: Map<String, Int> get() = field("keyToRc")

    val pendingKeys: MutableList<String> get() = field("launchedKeys")

    /**
     * Passes null options, so the launch carries no ActivityOptionsCompat.
     */
    fun <I> dispatchLaunch(requestCode: Int, contract: ActivityResultContract<I, *>, input: I) =
        real.onLaunch(requestCode, contract, input, null)
}

/**
 * Reads a field declared on the launcher's own class by name. A launcher class without that field
 * throws NoSuchFieldException.
 */
private fun ActivityResultLauncher<*>.captured(name: String): Any? =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** The key the registry gave this launcher. */
val ActivityResultLauncher<*>.key: Any? get() = captured("\$key")

/** The registry this launcher launches through. */
val ActivityResultLauncher<*>.registry: Any get() = LaunchRegistry(captured("this\$0") as ActivityResultRegistry)

/** The login request's telephony fields (DeviceInfo's last six). */
class TelephonyInfo(
    val phoneType: Int?, val iccCard: Boolean?, val dataEnabled: Boolean?, val networkOperatorName: String?,
    val simNetworkType: Int?, val tel: String?,
)

object qt1 {
    /** Arrangement.Start (ComposeLambda's rows). */
    @JvmField
    val a: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.Start

    /** material3 Card(modifier, shape, colors, elevation, content); no border. */
    @JvmStatic
    fun a(
        modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape, colors: wo, elevation: xo, content: Any,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = LoginCalls.card(modifier, shape, colors, elevation, content, composer)

    // MissingPermission and HardwareIds are suppressed because each read below is guarded on its
    // own.
    @SuppressLint("MissingPermission", "HardwareIds")
    fun readTelephony(context: Context): TelephonyInfo {
        // Without the telephony service, every field is null.
        val tm = context.getSystemService(TelephonyManager::class.java) ?: return TelephonyInfo(null, null, null, null, null, null)
        // A SecurityException nulls only the field being read, so the other fields are still read.
        // Any other exception passes through.
        fun <T> read(get: () -> T): T? = try { get() } catch (e: SecurityException) { null }
        return TelephonyInfo(
            read { tm.phoneType }, read { tm.hasIccCard() }, read { tm.isDataEnabled }, read { tm.networkOperatorName },
            read { tm.dataNetworkType }, read { tm.line1Number },
        )
    }
}

/** The login's state: sending, failed with a message, logged in. */
sealed class LoginState

object LoginSending : LoginState()

class LoginFailed(val message: String) : LoginState()

class LoggedIn : LoginState()

/**
 * The login screen's model: [login] runs LoginFlowCoroutine; the flow's state [loginState] is what the
 * screen watches as loadingState and errorState, and the user it stores ([resultStore]) as loginResult.
 */
class LoginViewModel(val application: Application, val initialId: Long?) {
    /**
     * SupervisorJob keeps one failed login from cancelling the scope, so later logins still
     * launch. Main.immediate starts the coroutine at once when the caller is already on the main
     * thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    @JvmField
    val loadingState = MutableStateFlow(false)

    @JvmField
    val errorState = MutableStateFlow<String?>(null)

    @JvmField
    val loginResult = MutableStateFlow<LoginDTO?>(null)

    val context: Context get() = application
    val term: Byte = 1
    /**
     * Built on first use and reading ApiConfig.baseUrl then, so the base URL must be set before
     * the first login.
     */
    val repository by lazy { ApiRepository(18) }
    val preferences = CoroutineScopeHolder(application)
    val userSaver = UserSaver(application)
    val loginState = LoginStateFlow()
    val loggedIn = MutableStateFlow(false)
    val resultStore = ResultStore()

    /**
     * Each call launches its own coroutine, so calls that overlap in time run side by side.
     */
    fun login(account: String, password: String) = scope.launch { LoginFlowCoroutine().login(this@LoginViewModel, account, password) }

    /** Sets loadingState and errorState from each state the flow sets. */
    inner class LoginStateFlow {
        fun set(state: LoginState) {
            // Any state other than LoginSending clears the loading flag, and any state other than
            // LoginFailed clears the error.
            loadingState.value = state === LoginSending
            errorState.value = (state as? LoginFailed)?.message
        }
    }

    inner class ResultStore {
        suspend fun store(user: LoginDTO) {
            // The uid is saved before loginResult is set, so code reacting to loginResult already
            // reads the new current uid. A null uid skips the save.
            user.uid?.let { preferences.saveServerUserId(it) }
            loginResult.value = user
        }
    }
}

/** Saves the logged-in user and its canteen's main row. */
class UserSaver(private val context: Context) {
    /**
     * Delegates to the Context extension with the context this saver was built with.
     */
    suspend fun saveUser(user: LoginDTO, account: String) = context.saveLoginToDatabase(user, account)
}

/**
 * Lets AppDatabase[context] stand for AppDatabase.getDatabase(context).
 */
operator fun AppDatabase.Companion.get(context: Context): AppDatabase = AppDatabase.getDatabase(context)

/** The login data as MainBean, for the log of SaveLoginToDatabase. */
fun toMainBean(loginData: LoginDTO): MainBean? = with(MainActivity) { loginData.toMainBean() }

/** The scope of the saving context: nothing is launched in it but an empty block. */
val Context.scope: CoroutineScope get() = (this as? MainActivity)?.scope ?: CoroutineScope(Dispatchers.IO)
