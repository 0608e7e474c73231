/*
 * Small callbacks that a Compose screen hands to buttons, dialogs and activity-result launchers.
 * Most write a value into a MutableState owned by the screen, while others launch work on
 * MainActivity's scope. Many carry a kind that some switch on and others ignore, so one class can
 * serve several call sites. The same MutableState objects are passed into several of them, for
 * example the picker and login flags that StateSetter, ConnectAction and SyncAction all receive.
 * The file-wide unchecked-cast suppression covers the casts of MutableState<Any?> to typed states.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.activity.result.ActivityResultCallback
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.vellerix.common.model.dto.LoginDTO
import com.vellerix.sample.MainActivity
import com.vellerix.sample.model.room.AppDatabase
import com.vellerix.sample.model.room.UserEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Hands the camera-permission answer to the callback the start-up effect installed. */
class ActivityResultHandler(private val activity: MainActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        // If receiverRegistration is null, the answer is dropped without error.
        activity.receiverRegistration?.onActivityResult(result)
    }
}

/** Kind 17: the answer goes to [granted], and [requested] records that it was asked. */
class PermissionCallback(private val granted: MutableState<Any?>, val kind: Int, private val requested: MutableState<Any?>) :
    ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        // kind is not read. requested becomes true even when permission is denied, so it marks
        // that an answer came back, not what it was.
        granted.value = result
        requested.value = true
    }
}

/**
 * Sets [state]: kind 8 closes the error dialog (null), 14 resets the sample screen's count (0),
 * 15 clears its last error (null), 16 opens its printer settings (true).
 */
open class ClearErrorAction(@JvmField val state: MutableState<Any?>, val kind: Int) : Direction {
    override fun run(): Any? {
        // Example: kind 14 writes 0 and 16 writes true; 8, 15 and every other kind write null.
        state.value = when (kind) {
            14 -> 0
            16 -> true
            else -> null
        }
        return Unit
    }
}

/** The error dialog's parts: 0 its confirm button, which closes it; 1 its message. */
class ContentLambda(private val error: MutableState<Any?>, private val kind: Int) : ComposableBody() {
    @Composable
    override fun Content() = when (kind) {
        // Kind 0 clears error on click; every other kind shows the error's text, which is empty
        // while error is null.
        0 -> TextButton(onClick = { error.value = null }) { Text("确定") }
        else -> Text(error.value?.toString().orEmpty())
    }
}

/** Closes the account picker; kind 3 opens the login screen for another account. */
class StateSetter(private val showPicker: MutableState<Any?>, private val showLogin: MutableState<Any?>, private val kind: Int) :
    Direction {
    override fun run(): Any? {
        // The picker closes for every kind; only kind 3 also raises showLogin.
        showPicker.value = false
        if (kind == 3) showLogin.value = true
        return Unit
    }
}

/** The login screen's privacy-dialog answers: 2 (不同意) closes the app. */
class ActivityAction(private val activity: MainActivity, private val kind: Int) : Direction {
    override fun run(): Any? {
        // Every other kind does nothing and just returns Unit.
        if (kind == 2) activity.finish()
        return Unit
    }
}

/** Sets the weight text and its unit. */
class TextFormatter(private val weight: MutableState<Any?>, private val unit: MutableState<Any?>, val kind: Int) : SuspendFunction2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both values are stored exactly as given, with no formatting or type check; kind is not
        // read.
        weight.value = p1
        unit.value = p2
        return Unit
    }
}

/**
 * Sets [state]: kind 7 the scale's connection status, kind 8 the current account name; 9-12 the
 * sample screen's shop index, print count, second selection and counts by shop.
 */
open class ValueProvider(private val state: MutableState<Any?>, val kind: Int) : Action1, SingleArgFunction {
    override fun invoke(p1: Any?): Any? {
        // kind is not read: every kind stores p1 unchanged into state, null included.
        state.value = p1
        return Unit
    }
}

/** Kind 16: shows [p1] in the error dialog. */
class ResetAction(val activity: MainActivity, val kind: Int, private val error: MutableState<Any?>) : Action1 {
    override fun invoke(p1: Any?): Any? {
        // activity and kind are not read; p1 goes straight into error, so passing null closes the
        // dialog.
        error.value = p1
        return Unit
    }
}

object PageHelpers {
    /** The saved accounts to pick from, each with "移除" ([onRemove]); [onOther] logs in with another account. */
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
                // Each account gets its own row with select and remove buttons; an empty list
                // shows only the title and the two bottom buttons.
                accounts.forEach { account ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Entries that are not a UserEntity fall back to toString for their label.
                        TextButton(onClick = { onSelect(account) }) { Text((account as? UserEntity)?.name ?: account.toString()) }
                        TextButton(onClick = { onRemove(account) }) { Text("移除") }
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = { onOther() }) { Text("连接") } },
        dismissButton = { TextButton(onClick = { onDismiss() }) { Text("取消") } },
    )
}

/** `launch` as the Java calls it: [mask] bit 0 leaves [context] at its default, start is DEFAULT. */
object BuildersKt {
    /**
     * Example: mask 3 has bit 0 set, so context is ignored and EmptyCoroutineContext is used. With
     * bit 0 clear, a null context throws NullPointerException from the !!.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job =
        scope.launch(if (mask and 1 != 0) EmptyCoroutineContext else context!!, block = block as suspend CoroutineScope.() -> Unit)
}

/** The start-up coroutine OrderScreenContent launches on the activity's scope (kind 1). */
class StartupCoroutine(private val activity: MainActivity, continuation: Any?, private val kind: Int) : SuspendFunction2 {
    /**
     * kind is not read, and the database instance returned is discarded; the call matters only for
     * what it does.
     */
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
    /**
     * Picker form: the flag it receives is kept as shown, so choosing a UserEntity closes the
     * picker.
     */
    constructor(
        activity: MainActivity, showAccountPicker: MutableState<Any?>, viewModel: SampleConfigViewModel, model: CoroutineScopeHolder,
        selectedId: MutableState<Any?>, selectedName: MutableState<Any?>,
    ) : this(activity, viewModel, model, selectedId, selectedName, showAccountPicker, null)

    /**
     * Login form: only showLogin is kept, so a LoginDTO closes the login screen.
     */
    constructor(
        activity: MainActivity, viewModel: SampleConfigViewModel, selectedId: MutableState<Any?>, selectedName: MutableState<Any?>,
        model: CoroutineScopeHolder, showLogin: MutableState<Any?>,
    ) : this(activity, viewModel, model, selectedId, selectedName, null, showLogin)

    /**
     * This form stores neither flag, so invoke's safe calls on shown and showLogin do nothing.
     */
    constructor(
        activity: MainActivity, viewModel: SampleConfigViewModel, model: CoroutineScopeHolder, selectedId: MutableState<Any?>,
        selectedName: MutableState<Any?>, showLogin: MutableState<Any?>,
    ) : this(activity, viewModel, model, selectedId, selectedName, null, null)

    override fun invoke(p1: Any?): Any? {
        // Any other argument, including null, is ignored and invoke still returns Unit.
        when (p1) {
            is UserEntity -> {
                // The picker is closed before the launch, so it hides at once while activation
                // runs later on activity.scope.
                shown?.value = false
                activity.scope.launch {
                    // The casts to typed states are unchecked, so a state holding another type
                    // fails only where a value is read.
                    LoginUserCoroutine(p1, activity, viewModel, model, MutableValue(selectedId as MutableState<Long?>), MutableValue(selectedName as MutableState<String?>), 0)(this)
                }
            }
            is LoginDTO -> {
                // The selection comes synchronously from the DTO's fk and name, before the
                // configuration load below finishes.
                selectedId.value = p1.fk
                selectedName.value = p1.name
                showLogin?.value = false
                // If loadFallbackBean gives null, viewModel is left unchanged.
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
        // p1 as UserEntity is the one checked cast; it runs inside the launched coroutine, so a
        // wrong type fails there rather than in invoke.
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
        // mask 3 has bit 0 set, so the null context is never dereferenced; the kg1 block runs on
        // the activity's scope without being awaited.
        BuildersKt.launch(first.scope, null, kg1(second, null, 0), 3)
        // Set immediately, so the flag flips before the launched work has finished.
        third.value = true
        return Unit
    }
}

/** The cleanup ClearConfigAction launches: kind 11 resets the user [userId] (UserResetCoroutine). */
class ClearConfigBlock(
    private val userId: Long?, private val activity: MainActivity, private val holder: CoroutineScopeHolder, continuation: Any?,
    private val kind: Int,
) : SuspendFunction2 {
    /**
     * kind is not read; userId may be null and is passed on as is.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspendBody(continuation) { UserResetCoroutine(userId, activity, holder).run() }
}

/** Sets a flag state, as MainActivity's companion is called for it. */
fun MainActivity.Companion.postFlag(state: MutableState<Boolean>, value: Boolean) {
    // The companion receiver only shapes the call site and is not read.
    state.value = value
}
