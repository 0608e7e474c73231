/*
 * Adapts the login screen's Java-shaped calls to Compose: colours cross as the raw bits of a Long,
 * state crosses as bp1 wrappers, and composable work runs through composeOn on the composer passed
 * in. The screen's flow runs through h8, sh, bt0, ke1 and le1. The kind-4 effect reads the stored
 * agreement time and either sets timestamp or opens the privacy dialog. 同意 sets timestamp, closes
 * the dialog and stores the time. 登录 logs in only when timestamp is not 0, and otherwise reopens
 * the dialog. The other effect hands a logged-in LoginDTO to onLogin. d4 and me1 re-enter the Java
 * bodies on restart.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("UNCHECKED_CAST", "FunctionName", "ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.vellerix.common.model.dto.LoginDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.LaunchedEffect as RealLaunchedEffect

/*
 * The login screen's Java bodies (AppUtils.LoginScreen, ShowConfirmDialog and the card colours
 * copied from material3's CardDefaults) joined: their Compose names beyond LayoutJoins.kt and
 * SampleScreenJoins.kt, and the bodies they build that the first commit lacks (the effects h8,
 * the dialog's actions ke1/bt0 and content sh, the card's content le1, the restart lambdas).
 */

/** A Java body with a scope receiver, written in Kotlin: `invoke(scope, composer, changed)`. */
abstract class ScopedBody<S> : fl0 {
    @Composable
    abstract fun S.Content()

    /**
     * changed is not read, and the receiver is cast to S without a check, so a wrong receiver type
     * shows up only where Content uses it.
     */
    override fun e(receiver: Any?, composer: Any?, changed: Any?): Any? = composeOn(composer as RealComposer) { (receiver as S).Content() }
}

/** A remembered composition scope the Java keeps as a CoroutineScopeRef; it is cancelled when forgotten. */
private class CompositionScope(private val scope: CoroutineScope) :
    CoroutineScopeRef, CoroutineScope by scope, RememberObserver by (scope as RememberObserver)

/** A collected flow as the Java holds it (bp1); it compares by the collected state. */
private class CollectedState(private val source: State<Any?>) : bp1<Any?>(object : androidx.compose.runtime.MutableState<Any?> {
    /**
     * Reads source on every access, so the value follows the collected State, and any write
     * throws.
     */
    override var value: Any?
        get() = source.value
        set(_) = throw UnsupportedOperationException("a collected state is read-only")

    override fun component1() = value
    /**
     * The returned setter goes through the same throwing setter, so destructuring gives no way to
     * write either.
     */
    override fun component2(): (Any?) -> Unit = { value = it }
}) {
    // Two wrappers over the same State instance are equal, and hashCode uses that instance's
    // identity hash, which keeps equals and hashCode consistent.
    override fun equals(other: Any?) = other is CollectedState && other.source === source
    override fun hashCode() = System.identityHashCode(source)
}

/** Effects and the composition's scope. */
object b53 {
    /** The composition's coroutine scope (rememberCoroutineScope's, the remembering done by the Java). */
    @JvmStatic
    fun s(composer: RealComposer): CoroutineScopeRef = CompositionScope(createCompositionCoroutineScope(EmptyCoroutineContext, composer))

    /** LaunchedEffect(key, block), the key last. */
    @JvmStatic
    fun d(block: el0, composer: RealComposer, key: Any?) =
        composeOn(composer) { RealLaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }

    /** LaunchedEffect(key1, key2, block). */
    @JvmStatic
    fun e(key1: Any?, key2: Any?, block: el0, composer: RealComposer) =
        composeOn(composer) { RealLaunchedEffect(key1, key2, block as suspend CoroutineScope.() -> Unit) }
}

/** A packed colour as the Java boxes it (`new ts(value)`), and the colours it reads. */
class ts(@JvmField val a: Long) {
    companion object {
        /** The keypad input's text colour. */
        @JvmField
        val b: Long = Color(0xFF212121).value.toLong()

        /**
         * Colours cross to Java as the bits of Color.value: toLong keeps every bit, and
         * Color(x.toULong()) elsewhere in this file restores the same colour.
         */
        @JvmField
        val f: Long = Color.White.value.toLong()

        /**
         * Unspecified is packed the same way, so a comparison by bits against j recognises it.
         */
        @JvmField
        val j: Long = Color.Unspecified.value.toLong()

        /** The colour at [alpha]. */
        @JvmStatic
        fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}

/** Colour helpers and card tokens. */
object un {
    /** Color(argb). */
    @JvmStatic
    fun c(argb: Long): Long = Color(argb).value.toLong()

    /** [top] composited over [bottom]. */
    @JvmStatic
    fun n(top: Long, bottom: Long): Long = Color(top.toULong()).compositeOver(Color(bottom.toULong())).value.toLong()

    /** The filled card's container colour role and its disabled one. */
    @JvmField
    val g = zs { it.surfaceContainerHighest }

    @JvmField
    val h = zs { it.surfaceVariant }

    /** The disabled container's opacity. */
    @JvmField
    val i: Float = 0.38f

    /** The card elevation's other two values (the defaults CardDefaults.cardElevation takes). */
    @JvmField
    val k: Float = 0f

    @JvmField
    val j: Float = 0f

    /** RectangleShape. */
    @JvmField
    val l: Shape = ShopLayout.l
}

/** A colour role of the scheme. */
class zs(val pick: (ColorScheme) -> Color)

/** The colour scheme as the card-colour copy reads it, with its cache field Z. */
class ys(val scheme: ColorScheme) {
    @JvmField
    var Z: wo? = null
}

/** Card colours (container, content, disabled container, disabled content). */
class wo(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long) {
    /**
     * Unpacks the four Longs, in constructor order, into CardColors' container, content, disabled
     * container and disabled content.
     */
    fun colors() = CardColors(Color(a.toULong()), Color(b.toULong()), Color(c.toULong()), Color(d.toULong()))
}

/** Card elevation: the default elevation; the other two are the defaults. */
class xo(private val elevation: Float, private val second: Float, private val third: Float) {
    /**
     * Only the first value reaches cardElevation, and every other state's elevation is left to
     * CardDefaults.
     */
    @Composable
    fun elevation() = CardDefaults.cardElevation(defaultElevation = elevation.dp)
}

/** The colour scheme's helpers: [a] the scheme's local, a(scheme, c) contentColorFor, b(c) the current one, d a role's colour. */
object at {
    /**
     * A fresh object with no other content, so it matches only by identity.
     */
    @JvmField
    val a = Any()

    /**
     * Uses the scheme passed in, so it needs no composition, unlike b, which reads the current
     * theme's scheme.
     */
    @JvmStatic
    fun a(scheme: ys, color: Long): Long = scheme.scheme.contentColorFor(Color(color.toULong())).value.toLong()

    @JvmStatic
    fun b(color: Long, composer: RealComposer): Long = composeOn(composer) { contentColorFor(Color(color.toULong())) }.value.toLong()

    /**
     * Applies the role's pick lambda to the held scheme: for example, un.g yields
     * surfaceContainerHighest.
     */
    @JvmStatic
    fun d(scheme: ys, role: zs): Long = role.pick(scheme.scheme).value.toLong()

    /** What `composer.j(at.a)` reads. */
    internal fun scheme(composer: RealComposer) = ys(composeOn(composer) { MaterialTheme.colorScheme })
}

/** A linear gradient from [start] to [end] (packed offsets) through [colors] (boxed as ts). */
class ic1(start: Long, end: Long, colors: List<*>) {
    /**
     * Each element must be a ts, or the map throws ClassCastException. The gradient runs through
     * the colours in list order, from start to end.
     */
    val brush = Brush.linearGradient(colors.map { Color((it as ts).a.toULong()) }, offset(start), offset(end))

    /**
     * The high 32 bits carry x's float bits and the low 32 bits carry y's. For example,
     * 0x3F800000_40000000 gives Offset(1f, 2f).
     */
    private fun offset(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
}

/** fillMaxSize(), as the Java holds it. */
class lf0 : wl1(Modifier.fillMaxSize())

/** The box measure policy as the Java holds it. */
class fj1(policy: MeasurePolicy) : MeasurePolicy by policy

object mj {
    /**
     * Wraps the box policy so that Java holds it as fj1, and every call delegates to the wrapped
     * policy.
     */
    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean): fj1 = fj1(maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints))
}

/** The confirm dialog's onDismissRequest: nothing (back and outside taps leave it open). */
class b4(val kind: Int) : pk0 {
    override fun invoke(): Any? = Unit
}

/** ShowConfirmDialog's restart lambda (kind 2). */
class d4(
    private val first: pk0, private val second: pk0, private val third: pk0, private val fourth: pk0, private val changed: Int,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The composer argument is unwrapped with im0.of and the incoming changed is ignored. The
     * captured changed is passed on with bit 0 set.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? =
        AppUtils.ShowConfirmDialog(first, second, third, fourth, im0.of(composer), this.changed or 1)
}

/** LoginScreen's restart lambda. */
class me1(
    private val initialId: Long?, private val controller: CoroutineScopeHolder, private val onLogin: al0,
    private val onDialogAction: pk0, private val onDialogClose: pk0, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Like d4, it calls LoginScreen again with the captured arguments and the captured changed,
     * with bit 0 set.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? =
        AppUtils.LoginScreen(initialId, controller, onLogin, onDialogAction, onDialogClose, im0.of(composer), this.changed or 1)
}

/**
 * The login screen's two effects. Kind 4 (keyed by nothing): with the privacy terms agreed before,
 * [timestamp] takes the stored time; else the privacy dialog is shown. The other (keyed by the
 * logged-in user): a user logged in goes to onLogin.
 */
class h8 private constructor(
    private val controller: CoroutineScopeHolder, private val onLogin: al0?, private val timestamp: bp1<Any?>?,
    private val showDialog: bp1<Any?>?, private val loginResult: bp1<Any?>?, private val kind: Int,
) : el0 {
    /**
     * Kind-4 form: phone and continuation are accepted but not kept, and onLogin and loginResult
     * stay null, so only the kind-4 branch may run.
     */
    constructor(controller: CoroutineScopeHolder, timestamp: bp1<Any?>, phone: bp1<Any?>, showDialog: bp1<Any?>, continuation: Any?, kind: Int) :
        this(controller, null, timestamp, showDialog, null, kind)

    /**
     * Login form: errorState, phone and continuation are dropped. Kind 0 sends invoke to the login
     * branch, which needs onLogin and loginResult.
     */
    constructor(controller: CoroutineScopeHolder, onLogin: al0, errorState: bp1<Any?>, loginResult: bp1<Any?>, phone: bp1<Any?>, continuation: Any?) :
        this(controller, onLogin, null, null, loginResult, 0)

    override suspend fun invoke(scope: CoroutineScope) {
        // Only kind 4 reads the agreement, and every other kind takes the login branch.
        if (kind == 4) {
            // first suspends until agreeTime emits. If the effect is cancelled before that,
            // neither state changes.
            val agreed = controller.agreeTime.first()
            if (agreed == null) showDialog!!.value = true else timestamp!!.value = agreed
        } else {
            (loginResult!!.value as LoginDTO?)?.let { onLogin!!.invoke(it) }
        }
    }
}

/** 不同意's own action: the app cannot be used without agreeing. */
class ke1(private val context: Context) : pk0 {
    /**
     * Only shows the toast: the dialog stays open because nothing here changes showDialog.
     */
    override fun invoke(): Any? {
        Toast.makeText(context, "需同意隐私政策后才能使用", Toast.LENGTH_SHORT).show()
        return Unit
    }
}

/** 同意's own action (kind 1): the agreement time is stored and kept in [timestamp], the dialog closes. */
class bt0(val kind: Int, private val showDialog: bp1<Any?>, private val scope: CoroutineScopeRef, private val controller: CoroutineScopeHolder, private val timestamp: bp1<Any?>) :
    pk0 {
    override fun invoke(): Any? {
        // The state changes come first and happen synchronously. The dialog closes, and le1's 登录
        // sees a non-zero timestamp, without waiting for the stored write.
        val now = System.currentTimeMillis()
        timestamp.value = now
        showDialog.value = false
        // The write runs on scope after the state changes, so the dialog never waits for it to
        // finish.
        scope.launch { q32.f(DataStoreHolder.get(controller.context), LongUpdateCoroutine(now, null, 0)) }
        return Unit
    }
}

/**
 * The privacy dialog's content (kind 3): the terms, 不同意 (LambdaSpec 5: its own action, then the
 * caller's [onDisagree]) and 同意 (LambdaSpec 6: its own action, then the caller's [onAgree]).
 */
class sh(private val onAgree: pk0, private val onDisagree: pk0, private val disagree: pk0, private val agree: pk0, val kind: Int) :
    ComposableBody() {
    @Composable
    override fun Content() = Card(shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = Color.White)) {
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text("隐私政策", fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text("请阅读并同意隐私政策后使用本应用")
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // The dialog's own action runs before the caller's: 不同意 shows the toast and then
                // calls onDisagree. The label comes from LambdaSpec 5, drawn with the current
                // composer.
                TextButton(onClick = { disagree.invoke(); onDisagree.invoke() }) { LambdaSpec(5).invoke(this, Composer.of(currentComposer), 0) }
                // 同意 first records the time and closes the dialog through agree, then calls
                // onAgree.
                TextButton(onClick = { agree.invoke(); onAgree.invoke() }) { LambdaSpec(6).invoke(this, Composer.of(currentComposer), 0) }
            }
        }
    }
}

/**
 * The login card's content: phone and password, the login's error, and 登录, which logs in once
 * the privacy terms are agreed ([timestamp] set) and else shows the privacy dialog again.
 */
class le1(
    private val viewModel: LoginViewModel, private val phone: bp1<Any?>, private val password: bp1<Any?>, private val loading: bp1<Any?>,
    private val timestamp: bp1<Any?>, private val showDialog: bp1<Any?>,
) : ScopedBody<ColumnScope>() {
    @Composable
    override fun ColumnScope.Content() {
        // Collected on each composition, so a new error from the view model recomposes the card.
        val error by viewModel.errorState.collectAsState()
        // Only the Boolean true counts as busy, so false or null leaves the button enabled.
        val busy = loading.value == true
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("登录", fontSize = 24.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.primary)
            // phone and password must hold Strings, and each keystroke writes the new text
            // straight into its state.
            OutlinedTextField(
                phone.value as String, { phone.value = it }, Modifier.fillMaxWidth(), label = { Text("手机号") }, singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            )
            OutlinedTextField(
                password.value as String, { password.value = it }, Modifier.fillMaxWidth(), label = { Text("密码") }, singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
            )
            // Shown only while errorState holds non-null text.
            error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Button(
                onClick = {
                    if (timestamp.value == 0L) showDialog.value = true
                    else viewModel.login(phone.value as String, password.value as String)
                },
                Modifier.fillMaxWidth(), enabled = !busy,
            ) {
                // While busy, the button is disabled and shows a spinner, so a second login cannot
                // start.
                if (busy) CircularProgressIndicator(Modifier.padding(2.dp)) else Text("登录")
            }
        }
    }
}

/** State, lambda and dialog calls of the login bodies. */
internal object LoginCalls {
    /**
     * Wraps a fresh MutableState without remembering it, so keeping it across recompositions is up
     * to the caller.
     */
    fun state(value: Any?): bp1<Any?> = bp1(mutableStateOf(value))

    /**
     * Collects the flow in the current composition and wraps the resulting State read-only, so
     * writes to it from Java throw.
     */
    fun collect(flow: StateFlow<*>, composer: RealComposer): bp1<Any?> =
        CollectedState(composeOn(composer) { (flow as StateFlow<Any?>).collectAsState() })

    /**
     * onDismiss is called on every dismiss request, and composable() turns content into the
     * dialog's composable.
     */
    fun dialog(onDismiss: pk0, content: Any, composer: RealComposer) =
        composeOn(composer) { Dialog(onDismissRequest = { onDismiss.invoke() }, content = composable(content)) }

    /**
     * content must be a ComposableLambda. It is invoked with the card's ColumnScope, the current
     * composer and changed 0.
     */
    fun card(modifier: Modifier, shape: Shape, colors: wo, elevation: xo, content: Any, composer: RealComposer) = composeOn(composer) {
        Card(unwrap(modifier) as Modifier, shape, colors.colors(), elevation.elevation()) {
            (content as androidx.compose.runtime.internal.ComposableLambda).invoke(this, currentComposer, 0)
        }
    }

    /**
     * The incoming modifier is unwrapped and extended, and the result is rewrapped as wl1 for
     * Java. Modifiers are immutable, so the original stays as it was.
     */
    fun background(modifier: Modifier, gradient: ic1): wl1 = wl1((unwrap(modifier) as Modifier).background(gradient.brush))

    /**
     * The colour arrives as packed bits and is unpacked before the background is drawn in shape.
     */
    fun background(modifier: Modifier, color: Long, shape: Shape): wl1 =
        wl1((unwrap(modifier) as Modifier).background(Color(color.toULong()), shape))
}
