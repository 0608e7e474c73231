/*
 * Lets Java-written composable bodies run on the real Compose runtime, and lets Kotlin code call
 * them. Java bodies cast their composer to the Composer wrapper and use its member forms. The
 * singleton objects give them static entry points for state, remembered lambdas, effects,
 * view-model lookup and the alert dialog, and each of these runs the real composable through
 * composeOn on the composer passed in. JavaBody and Composer.of rewrap the runtime's composer
 * before every Java invoke. Every entry point that takes a composer must therefore be called
 * during composition.
 */
@file:OptIn(InternalComposeApi::class, ExperimentalComposeApi::class)
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KClass
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.LaunchedEffect as RealLaunchedEffect
import androidx.compose.runtime.internal.rememberComposableLambda as realRememberComposableLambda
import androidx.compose.runtime.mutableStateOf as realMutableStateOf
import androidx.lifecycle.ViewModelStoreOwner as RealViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner as RealLocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel as realViewModel

/**
 * The composer the Java bodies cast to: the real one, plus the member forms their calls take.
 * Kotlin composables accept it as their composer, since it is one.
 */
@Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")
class Composer(private val real: RealComposer) : im0(real) {
    /** The Java form of `shouldExecute(parametersChanged, flags)`, its arguments swapped. */
    fun shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = real.shouldExecute(parametersChanged, flags)

    /** Closes a group: a node group when [isNode], else a replaceable group. */
    fun endReplaceableGroup(isNode: Boolean) = if (isNode) real.endNode() else real.endReplaceableGroup()

    /** Opens a plain group (kind 0 without object key or data, all the Java passes). */
    fun startGroup(key: Int, kind: Int, objectKey: Any?, data: Any?) = real.startReplaceableGroup(key)

    /** Ends a node when [isNode], else a replace group (the row and dialog bodies' forms). */
    fun endGroup(isNode: Boolean) = if (isNode) real.endNode() else real.endReplaceGroup()

    /**
     * Alias of endGroup, so end(false) closes a replace group, not the replaceable group that
     * endReplaceableGroup(false) would close.
     */
    fun end(isNode: Boolean) = endGroup(isNode)

    /**
     * Wraps the map of composition locals in effect at this point of the composition.
     */
    fun currentCompositionLocalScope() = CompositionLocalScope(real.currentCompositionLocalMap)

    /**
     * The same map as currentCompositionLocalScope, in the LocalMap wrapper instead.
     */
    fun currentLocals() = LocalMap(real.currentCompositionLocalMap)

    companion object {
        // Returns the composer itself when it already is the wrapper, so the rewrapping JavaBody
        // does on each invoke never nests wrappers.
        @JvmStatic
        fun of(composer: RealComposer): Composer = composer as? Composer ?: Composer(composer)
    }
}

/** Runs composable [block] on [composer], for the Java calls whose form no Kotlin composable can take. */
fun <T> composeOn(composer: RealComposer, block: @Composable () -> T): T =
    (block as (RealComposer, Int) -> T)(composer, 0)

/** A composable lambda handed over from Java as a raw Function2 (composer, changed). */
fun composable(lambda: Any): @Composable () -> Unit = lambda as @Composable () -> Unit

/** Hands a Java body `invoke(composer, changed)` to the runtime, giving it the composer it casts to. */
private class JavaBody(private val body: Function2<Any?, Any?, Any?>) : (RealComposer, Int) -> Any? {
    /**
     * The runtime passes its own composer, and Composer.of turns it into the wrapper type the Java
     * body casts to.
     */
    override fun invoke(composer: RealComposer, changed: Int): Any? = body.invoke(Composer.of(composer), changed)
    /**
     * Equality follows the wrapped body, so two JavaBody instances around the same Java body
     * compare equal.
     */
    override fun equals(other: Any?) = other is JavaBody && other.body == body
    override fun hashCode() = body.hashCode()
}

/** A body written in Kotlin with the Java bodies' shape: `invoke(composer, changed)`. */
abstract class ComposableBody : Function2<Any?, Any?, Any?> {
    @Composable
    abstract fun Content()

    /**
     * The argument must be the runtime composer; anything else fails the cast with
     * ClassCastException.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = composeOn(composer as RealComposer) { Content() }
}

/**
 * A Java two-argument body. The Java classes implement it under one of three member names:
 * `invoke`, `runInScope` (suspend blocks) or `f` (ShopGoodsAction); each hands on to the next.
 */
interface SuspendFunction2 : Function2<Any?, Any?, Any?> {
    /**
     * A Java class that overrides only runInScope or only f still answers invoke through this
     * chain. Overriding none of the three ends in the AbstractMethodError below.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = runInScope(p1, p2)

    fun runInScope(p1: Any?, p2: Any?): Any? = f(p1, p2)

    /**
     * The message names the implementing class, so the body that breaks the chain can be found.
     */
    fun f(p1: Any?, p2: Any?): Any? = throw AbstractMethodError("${javaClass.name} implements none of invoke, runInScope, f")
}

interface Action1 : al0

/** A Java `run()` callback, taken by Kotlin as a `() -> Any?`. */
interface Direction : pk0 {
    /**
     * The Kotlin () -> Any? form reaches this method through invoke below.
     */
    fun run(): Any?

    override fun invoke(): Any? = run()
}

object ComposerSentinels {
    /**
     * The runtime's empty-slot marker, exposed as a field so Java code can compare a remembered
     * slot with it.
     */
    @JvmField
    val EMPTY: Any = RealComposer.Empty
}

object SnapshotStateKt {
    @JvmStatic
    fun mutableStateOf(value: Any?): MutableState<Any?> = realMutableStateOf(value)
}

object ComposableLambdaKt {
    /** The remembered composable lambda of a Java body, tracked, as the compiler's own call makes it. */
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: RealComposer): ComposableLambda =
        composeOn(composer) { realRememberComposableLambda(key, true, JavaBody(block as Function2<Any?, Any?, Any?>)) }

    /** The title of the error dialog. */
    @JvmField
    val staticLambda: Function2<*, *, *> = object : ComposableBody() {
        @Composable
        override fun Content() = androidx.compose.material3.Text("提示")
    }
}

object EffectsKt {
    /**
     * Starts block in a coroutine keyed on key: a new key cancels the running block and starts it
     * again. The block is cast to a suspend CoroutineScope lambda, so it must have that shape.
     */
    @JvmStatic
    fun LaunchedEffect(block: Function2<*, *, *>, composer: RealComposer, key: Any?) =
        composeOn(composer) { RealLaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
}

/** The view-model owner as the Java asks it for its default creation extras. */
class ViewModelStoreOwner(val owner: RealViewModelStoreOwner) {
    /**
     * Owners without a default factory get CreationExtras.Empty instead of null.
     */
    fun getDefaultViewModelCreationExtras(): CreationExtras =
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}

object LocalViewModelStoreOwner {
    /**
     * Reads the local during composition. It returns null when no owner is provided; otherwise the
     * owner comes back wrapped for the Java caller.
     */
    @JvmStatic
    fun getCurrent(composer: RealComposer): ViewModelStoreOwner? =
        composeOn(composer) { RealLocalViewModelStoreOwner.current }?.let(::ViewModelStoreOwner)
}

object ViewModelKt {
    /**
     * Looks up the view model of modelClass in the owner's store with the given extras.
     */
    @JvmStatic
    fun <VM : ViewModel> viewModel(modelClass: KClass<VM>, owner: ViewModelStoreOwner, extras: CreationExtras, composer: RealComposer): VM =
        composeOn(composer) { realViewModel(modelClass, owner.owner, extras = extras) }
}

object Reflection {
    @JvmField
    val FACTORY = ReflectionFactory()
}

object IllegalStateReporter {
    /**
     * The return type is Nothing because it always throws, so Kotlin treats code after the call as
     * unreachable.
     */
    @JvmStatic
    fun reportIllegalState(message: String): Nothing = throw IllegalStateException(message)
}

object PageLayout {
    /**
     * material3 AlertDialog; the Java passes no icon and no tonal elevation. [default] has the
     * AlertDialog's bit layout: 2 modifier, 3 dismiss button, 4 icon, 5 title, 6 text, 7 shape,
     * 8-11 the colours, 12 tonal elevation, 13 properties.
     */
    @JvmStatic
    fun render(
        onDismissRequest: Function0<*>, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, title: Any?, text: Any?,
        shape: Shape?, containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long,
        properties: DialogProperties?, composer: RealComposer, changed: Int, default: Int,
    ) = composeOn(composer) {
        // A set bit means "use the default". For example, default 0x28 sets bits 3 and 5, which
        // drops dismissButton and title while text stays as given.
        fun given(bit: Int) = default and (1 shl bit) == 0
        // Colours arrive as packed Long bits and are rebuilt into Color through toULong; when the
        // bit is set, value is ignored.
        fun color(bit: Int, value: Long, fallback: Color) = if (given(bit)) Color(value.toULong()) else fallback
        // When its bit is clear, the modifier, shape or properties argument is forced with !!, so
        // a null there throws NullPointerException.
        AlertDialog(
            onDismissRequest = { onDismissRequest.invoke() },
            confirmButton = composable(confirmButton),
            modifier = if (given(2)) modifier!! else Modifier,
            dismissButton = if (given(3)) dismissButton?.let(::composable) else null,
            title = if (given(5)) title?.let(::composable) else null,
            text = if (given(6)) text?.let(::composable) else null,
            shape = if (given(7)) shape!! else AlertDialogDefaults.shape,
            containerColor = color(8, containerColor, AlertDialogDefaults.containerColor),
            iconContentColor = color(9, iconContentColor, AlertDialogDefaults.iconContentColor),
            titleContentColor = color(10, titleContentColor, AlertDialogDefaults.titleContentColor),
            textContentColor = color(11, textContentColor, AlertDialogDefaults.textContentColor),
            properties = if (given(13)) properties!! else DialogProperties(),
        )
    }
}

/** Runs a Java body `invoke(composer, changed)` as a composable. */
@Composable
operator fun SuspendFunction2.invoke() {
    // Wraps the current composer and passes changed as 0, which gives the body no hint that any
    // input is unchanged.
    invoke(Composer.of(currentComposer), 0)
}
