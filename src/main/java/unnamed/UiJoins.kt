@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.app.Application
import android.content.Context
import androidx.activity.result.ActivityResultCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.flow.first
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import com.vellerix.common.model.dto.LoginDTO
import com.vellerix.sample.MainActivity
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.room.AppDatabase
import com.vellerix.sample.model.room.UserEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object SampleHelpers {
    /** The sample screen after login; for now the account and the scale's state. */
    @JvmStatic
    fun SampleScreen(
        permissionGranted: Boolean, permissionRequested: Boolean, status: String?, weight: String?, unit: String?, connection: String?,
        selectedId: Long?, selectedName: String?, viewModel: SampleConfigViewModel, orderSync: OrderSyncOwner,
        onWeight: Function2<Any?, Any?, Any?>, onConnectionStatus: Function1<Any?, Any?>, onClear: Function0<Any?>,
        onSelectedName: Function1<Any?, Any?>, onLogout: Function0<Any?>, onConnect: Function1<Any?, Any?>, onError: Function1<Any?, Any?>,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeOn(composer) { Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(selectedName.orEmpty(), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text("${weight.orEmpty()} ${unit.orEmpty()}")
        Text(connection.orEmpty())
        TextButton(onClick = { onLogout() }) { Text("退出登录") }
    } }
}

/** Hands the camera-permission answer to the callback the start-up effect installed. */
class ActivityResultHandler(private val activity: MainActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        activity.receiverRegistration?.onActivityResult(result)
    }
}

/** Kind 17: the answer goes to [granted], and [requested] records that it was asked. */
class PermissionCallback(private val granted: MutableState<Any?>, val kind: Int, private val requested: MutableState<Any?>) :
    ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        granted.value = result
        requested.value = true
    }
}

/** The config source the view model saves through, for [activity]'s app. */
class ActivityConfigSource(val activity: MainActivity)

class ConfigHolder {
    @JvmField
    var source: ActivityConfigSource? = null
}

/** The canteen configuration the screens show: the current MainBean and what was loaded with it. */
class SampleConfigViewModel : ViewModel() {
    @JvmField
    val configHolder = ConfigHolder()

    @JvmField
    val mainBean = MutableStateFlow<MainBean?>(null)

    @JvmField
    val configState = MutableStateFlow<Any?>(null)

    @JvmField
    val optionsState = MutableStateFlow<Any?>(null)

    @JvmField
    val detailState = MutableStateFlow<Any?>(null)

    @JvmField
    var cachedConfig: Any? = null

    fun update(bean: MainBean) {
        mainBean.value = bean
    }

    fun accept(bean: MainBean) = update(bean)
}

/** Closes the error dialog. */
class ClearErrorAction(private val error: MutableState<Any?>, val kind: Int) : Direction {
    override fun run(): Any? {
        error.value = null
        return Unit
    }
}

/** The error dialog's parts: 0 its confirm button, which closes it; 1 its message. */
class ContentLambda(private val error: MutableState<Any?>, private val kind: Int) : ComposableBody() {
    @Composable
    override fun Content() = when (kind) {
        0 -> TextButton(onClick = { error.value = null }) { Text("确定") }
        else -> Text(error.value?.toString().orEmpty())
    }
}

/** Closes the account picker; kind 3 opens the login screen for another account. */
class StateSetter(private val showPicker: MutableState<Any?>, private val showLogin: MutableState<Any?>, private val kind: Int) :
    Direction {
    override fun run(): Any? {
        showPicker.value = false
        if (kind == 3) showLogin.value = true
        return Unit
    }
}

/** The login screen's privacy-dialog answers: 2 (不同意) closes the app. */
class ActivityAction(private val activity: MainActivity, private val kind: Int) : Direction {
    override fun run(): Any? {
        if (kind == 2) activity.finish()
        return Unit
    }
}

/** Sets the weight text and its unit. */
class TextFormatter(private val weight: MutableState<Any?>, private val unit: MutableState<Any?>, val kind: Int) : SuspendFunction2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        weight.value = p1
        unit.value = p2
        return Unit
    }
}

/** Sets [state]: kind 7 the scale's connection status, kind 8 the current account name. */
class ValueProvider(private val state: MutableState<Any?>, val kind: Int) : Action1 {
    override fun invoke(p1: Any?): Any? {
        state.value = p1
        return Unit
    }
}

/** Kind 16: shows [p1] in the error dialog. */
class ResetAction(val activity: MainActivity, val kind: Int, private val error: MutableState<Any?>) : Action1 {
    override fun invoke(p1: Any?): Any? {
        error.value = p1
        return Unit
    }
}

object PageHelpers {
    /** The saved accounts to pick from; [onOther] logs in with another account. */
    @JvmStatic
    @Composable
    fun showAccountPicker(
        accounts: List<*>, modifier: Modifier?, title: String, onSelect: Function1<Any?, Any?>, onRemove: Function1<Any?, Any?>,
        onDismiss: Function0<Any?>, onOther: Function0<Any?>,
    ) = AlertDialog(
        onDismissRequest = { onDismiss() },
        modifier = modifier ?: Modifier,
        title = { Text(title) },
        text = {
            Column {
                accounts.forEach { account ->
                    TextButton(onClick = { onSelect(account) }) { Text((account as? UserEntity)?.name ?: account.toString()) }
                }
            }
        },
        confirmButton = { TextButton(onClick = { onOther() }) { Text("连接") } },
        dismissButton = { TextButton(onClick = { onDismiss() }) { Text("取消") } },
    )

    /** The login screen: phone and password on a card over a gradient, and the privacy dialog first. */
    @Composable
    fun LoginScreen(initialId: Long?, controller: CoroutineScopeHolder, onLogin: Function1<Any?, Any?>, onAgreeOther: Function0<Any?>, onDisagree: Function0<Any?>) {
        val application = LocalContext.current.applicationContext as Application
        val viewModel = remember { LoginViewModel(application, initialId) }
        val phone = remember { mutableStateOf("13800000000") }
        val password = remember { mutableStateOf("PASSWORD_PLACEHOLDER") }
        val showDialog = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        val loading by viewModel.loadingState.collectAsState()
        val error by viewModel.errorState.collectAsState()
        val result by viewModel.loginResult.collectAsState()
        LaunchedEffect(controller) { if (controller.n.first() == null) showDialog.value = true }
        LaunchedEffect(result) { result?.let { onLogin(it) } }
        if (showDialog.value) {
            AlertDialog(
                onDismissRequest = {},
                text = { Text("请阅读并同意隐私政策后使用本应用") },
                confirmButton = {
                    TextButton(onClick = {
                        showDialog.value = false
                        scope.launch { q32.f(DataStoreHolder.get(controller.context), LongUpdateCoroutine(System.currentTimeMillis(), null, 0)) }
                        onAgreeOther()
                    }) { Text("同意") }
                },
                dismissButton = { TextButton(onClick = { onDisagree() }) { Text("不同意") } },
            )
        }
        val gradient = Brush.verticalGradient(listOf(Color(0xFF667EEA), Color(0xFF764BA2)))
        Box(Modifier.fillMaxSize().background(gradient), contentAlignment = Alignment.Center) {
            Card(
                Modifier.fillMaxWidth(0.85f).padding(16.dp),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
            ) {
                Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text("登录", fontSize = 24.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.primary)
                    OutlinedTextField(
                        phone.value, { phone.value = it }, Modifier.fillMaxWidth(), label = { Text("手机号") }, singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    )
                    OutlinedTextField(
                        password.value, { password.value = it }, Modifier.fillMaxWidth(), label = { Text("密码") }, singleLine = true,
                        visualTransformation = PasswordVisualTransformation(),
                    )
                    error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    Button(onClick = { viewModel.login(phone.value, password.value) }, Modifier.fillMaxWidth(), enabled = !loading) {
                        if (loading) CircularProgressIndicator(Modifier.padding(2.dp)) else Text("登录")
                    }
                }
            }
        }
    }
}

/** Starts ComposeUtils.loginScreen's screen on the composer the Java passes. */
object LoginScreens {
    @JvmStatic
    fun show(
        initialId: Long?, controller: CoroutineScopeHolder, onLogin: Function1<Any?, Any?>, onDialogAction: Function0<Any?>,
        onDialogClose: Function0<Any?>, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeOn(composer) { PageHelpers.LoginScreen(initialId, controller, onLogin, onDialogAction, onDialogClose) }
}

/** `launch` as the Java calls it: [mask] bit 0 leaves [context] at its default, start is DEFAULT. */
object BuildersKt {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job =
        scope.launch(if (mask and 1 != 0) EmptyCoroutineContext else context!!, block = block as suspend CoroutineScope.() -> Unit)
}

/** The start-up coroutine OrderScreenContent launches on the activity's scope (kind 1). */
class StartupCoroutine(private val activity: MainActivity, continuation: Any?, private val kind: Int) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspendBody(continuation) {
        // Opens the database off the main thread before the start-up effect reads it.
        AppDatabase.getDatabase(activity.applicationContext)
    }
}

/**
 * An account chosen, by one of three callers (told apart by their argument order): the account
 * picker and the sample screen's connect pass a saved user to activate; the login screen passes
 * the user it logged in.
 */
class ConnectAction private constructor(
    private val activity: MainActivity,
    private val viewModel: SampleConfigViewModel,
    private val model: CoroutineScopeHolder,
    private val selectedId: MutableState<Any?>,
    private val selectedName: MutableState<Any?>,
    private val shown: MutableState<Any?>?,
    private val showLogin: MutableState<Any?>?,
) : Action1 {
    constructor(
        activity: MainActivity, showAccountPicker: MutableState<Any?>, viewModel: SampleConfigViewModel, model: CoroutineScopeHolder,
        selectedId: MutableState<Any?>, selectedName: MutableState<Any?>,
    ) : this(activity, viewModel, model, selectedId, selectedName, showAccountPicker, null)

    constructor(
        activity: MainActivity, viewModel: SampleConfigViewModel, selectedId: MutableState<Any?>, selectedName: MutableState<Any?>,
        model: CoroutineScopeHolder, showLogin: MutableState<Any?>,
    ) : this(activity, viewModel, model, selectedId, selectedName, null, showLogin)

    constructor(
        activity: MainActivity, viewModel: SampleConfigViewModel, model: CoroutineScopeHolder, selectedId: MutableState<Any?>,
        selectedName: MutableState<Any?>, showLogin: MutableState<Any?>,
    ) : this(activity, viewModel, model, selectedId, selectedName, null, null)

    override fun invoke(p1: Any?): Any? {
        when (p1) {
            is UserEntity -> {
                shown?.value = false
                activity.scope.launch {
                    LoginUserCoroutine(p1, activity, viewModel, model, selectedId as MutableState<Long?>, selectedName as MutableState<String?>, 0)(this)
                }
            }
            is LoginDTO -> {
                selectedId.value = p1.fk
                selectedName.value = p1.name
                showLogin?.value = false
                activity.scope.launch { ConfigSource(activity.applicationContext).loadFallbackBean()?.let(viewModel::update) }
            }
        }
        return Unit
    }
}

/** Removes [p1] from the saved accounts in the picker (UserSwitchCoroutine). */
class SyncAction(
    private val activity: MainActivity, private val accounts: MutableState<Any?>, private val showPicker: MutableState<Any?>,
    private val showLogin: MutableState<Any?>, private val viewModel: SampleConfigViewModel, private val model: CoroutineScopeHolder,
    private val selectedId: MutableState<Any?>, private val selectedName: MutableState<Any?>,
) : Action1 {
    override fun invoke(p1: Any?): Any? {
        activity.scope.launch {
            UserSwitchCoroutine(
                activity, p1 as UserEntity, accounts as MutableState<List<UserEntity>>, showPicker as MutableState<Boolean>,
                showLogin as MutableState<Boolean>, viewModel, model, selectedId as MutableState<Long?>, selectedName as MutableState<String?>,
            )
        }
        return Unit
    }
}

/** StateTask case 6, logging out: the current user is forgotten and the login screen shown. */
class DismissAction(private val first: MainActivity, private val second: CoroutineScopeHolder, private val third: MutableState<Any?>, val caseId: Int) :
    Direction {
    override fun run(): Any? {
        BuildersKt.launch(first.scope, null, kg1(second, null, 0), 3)
        third.value = true
        return Unit
    }
}

/** The cleanup ClearConfigAction launches: kind 11 resets the user [userId] (UserResetCoroutine). */
class ClearConfigBlock(
    private val userId: Long?, private val activity: MainActivity, private val holder: CoroutineScopeHolder, continuation: Any?,
    private val kind: Int,
) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspendBody(continuation) { UserResetCoroutine(userId, activity, holder).run() }
}

internal typealias ActivateUserCoroutine = LoginUserCoroutine

/** Sets a flag state, as MainActivity's companion is called for it. */
fun MainActivity.Companion.postFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
