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
import androidx.compose.runtime.getValue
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object ComposeUtils {
    /** `launch` with its `start` left out; [mask] bit 0 leaves [context] at its default. */
    @JvmStatic
    fun runOnStartup(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(if (mask and 1 != 0) EmptyCoroutineContext else context!!, block = block as suspend CoroutineScope.() -> Unit)

    @JvmStatic
    @Composable
    fun loginScreen(initialId: Long?, controller: CoroutineScopeHolder, onLogin: Function1<Any?, Any?>, onAgreeOther: Function0<Any?>, onDisagree: Function0<Any?>) =
        PageHelpers.LoginScreen(initialId, controller, onLogin, onAgreeOther, onDisagree)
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

/** The login screen's state, watched by it: loading, the error text and the logged-in user. */
class LoginViewModel(val application: Application, val initialId: Long?) {
    val loadingState = MutableStateFlow(false)
    val errorState = MutableStateFlow<String?>(null)
    val loginResult = MutableStateFlow<LoginDTO?>(null)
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
                    TextButton(onClick = { onSelect(account) }) { Text(account.toString()) }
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
        val showDialog = remember { mutableStateOf(true) }
        val loading by viewModel.loadingState.collectAsState()
        val error by viewModel.errorState.collectAsState()
        if (showDialog.value) {
            AlertDialog(
                onDismissRequest = {},
                text = { Text("请阅读并同意隐私政策后使用本应用") },
                confirmButton = { TextButton(onClick = { showDialog.value = false; onAgreeOther() }) { Text("同意") } },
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
                    Button(onClick = {}, Modifier.fillMaxWidth(), enabled = !loading) {
                        if (loading) CircularProgressIndicator(Modifier.padding(2.dp)) else Text("登录")
                    }
                }
            }
        }
    }
}
