/*
 * Gives Jetpack Compose runtime, layout and material3 calls the short names that Java composable
 * bodies use. Library values cross over in delegating holders: wl1 for Modifier, jt and qg2 for
 * measure policies, and nz1 for the local map. unwrap strips wl1 and nz1 back to the library
 * object before a library call. im0 wraps the runtime composer, and fl0.invoke uses im0.of and the
 * kt or g71 scope holders before each body runs. Layout nodes use im0's node calls together with
 * mv's factory and setters, which j82.q and j82.m apply.
 */
@file:OptIn(InternalComposeApi::class, ExperimentalComposeApi::class)
@file:Suppress("UNCHECKED_CAST", "FunctionName", "ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composer as RealComposer

/*
 * The short Compose names the Java composable bodies call (ComposeLambda; also AppUtils and the
 * sample screen's bodies): the composer im0 with its member names, the layout-node steps of an
 * inlined Column/Row (j82, mv), modifiers, Text, RadioButton, Spacer. Where the Java declares a
 * value of a type the library hands back under another name (wl1 Modifier, jt/qg2 MeasurePolicy,
 * nz1 CompositionLocalMap, iw the node factory), a thin holder takes it; the node setters unwrap it.
 */

/** The composer as the Java bodies cast it: the real one, plus the member names they call. */
@Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")
open class im0(private val real: RealComposer) : RealComposer by real {
    /** The composition's coroutine context, as the inlined LaunchedEffect reads it. */
    @JvmField
    val R: rz = rz(real.applyCoroutineContext)

    /** shouldExecute with its arguments swapped. */
    fun S(flags: Int, parametersChanged: Boolean): Boolean = real.shouldExecute(parametersChanged, flags)

    /**
     * Wrapping the map in nz1 lets Java hold it, and j82.q unwraps it again before the locals
     * setter receives it.
     */
    fun l(): nz1 = nz1(real.currentCompositionLocalMap)

    /**
     * Follows the library Layout sequence: startReusableNode, then createNode (k) while inserting
     * or useNode (n0) otherwise, closed by p(true).
     */
    fun d0() = real.startReusableNode()

    fun k(factory: Function0<*>) = real.createNode(factory)

    fun n0() = real.useNode()

    /** Ends a node when [isNode], else a replace group. */
    fun p(isNode: Boolean) = if (isNode) real.endNode() else real.endReplaceGroup()

    /**
     * Call this in place of the body when S returns false, so the group's previous output stays.
     */
    fun V() = real.skipToGroupEnd()

    /**
     * X and q bracket the default-argument block. B is true when defaults computed there must be
     * recomputed rather than skipped.
     */
    fun X() = real.startDefaults()

    fun q() = real.endDefaults()

    fun B(): Boolean = real.defaultsInvalid

    fun a0(key: Int) = real.startReplaceGroup(key)

    /**
     * The returned composer goes through of, so the body keeps working with an im0. Each b0 needs
     * a matching t.
     */
    fun b0(key: Int): im0 = of(real.startRestartGroup(key))

    fun t(): da2? = real.endRestartGroup()?.let(::da2)

    /**
     * f, g and d compare by equality for an object, a Boolean and an Int. h instead compares by
     * identity through changedInstance.
     */
    fun f(value: Any?): Boolean = real.changed(value)

    fun g(value: Boolean): Boolean = real.changed(value)

    fun h(value: Any?): Boolean = real.changedInstance(value)

    fun d(value: Int): Boolean = real.changed(value)

    /** The remembered value; an empty slot reads as [tv.a]. */
    fun P(): Any? = real.rememberedValue().let { if (it === RealComposer.Empty) tv.a else it }

    /**
     * Storing tv.a would make later P() reads look like an empty slot, because P returns it
     * unchanged and callers compare against tv.a.
     */
    fun k0(value: Any?) = real.updateRememberedValue(value)

    /** The current value of [local]; [at.a] stands for the colour scheme, read as [ys]. */
    fun j(local: Any): Any? =
        if (local === at.a) at.scheme(real) else real.consume(local as androidx.compose.runtime.CompositionLocal<Any?>)

    companion object {
        // An im0 is returned as it is, so wrappers never nest. Anything else is cast to the
        // runtime Composer, which throws ClassCastException for other types.
        @JvmStatic
        fun of(composer: Any?): im0 = composer as? im0 ?: Composer(composer as RealComposer)
    }
}

/**
 * The empty-slot sentinel as the Java compares it (`composer.P() == tv.a`). R8 merged it with the
 * SpaceBetween arrangement (qt1.e), which the Java also declares as o3.
 */
open class o3

/**
 * Exactly one sentinel exists, and P() returns this instance for an empty slot, so Java's == test
 * works by reference.
 */
object tv {
    @JvmField
    val a: o3 = o3()
}

/** A Java composable body with a scope receiver: `e(scope, composer, changed)`. */
interface fl0 : Function3<Any?, Any?, Any?, Any?> {
    fun e(receiver: Any?, composer: Any?, changed: Any?): Any?

    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        // Library scopes become kt or g71 so that Java casts succeed. Any other receiver, null
        // included, passes through unchanged, and changed is forwarded untouched.
        val scope = when (receiver) {
            is ColumnScope -> kt(receiver)
            is RowScope -> g71(receiver)
            else -> receiver
        }
        return e(scope, im0.of(composer), changed)
    }
}

/** Column and row scopes as the Java casts them. */
class kt(scope: ColumnScope) : ColumnScope by scope {
    /**
     * weight exists only inside ColumnScope, so a reaches it through ColumnScopeInstance. A wl1
     * argument is unwrapped first and the result is wrapped again.
     */
    companion object {
        /** ColumnScope weight(1f). */
        @JvmStatic
        fun a(modifier: Modifier): wl1 = wl1(with(androidx.compose.foundation.layout.ColumnScopeInstance) { (unwrap(modifier) as Modifier).weight(1f) })
    }
}

class g71(scope: RowScope) : RowScope by scope

/** A click handler as the Java casts it (a ValueSupplier too: SampleScreenLambda casts StateTask to one). */
interface pk0 : ValueSupplier {
    /** The Java bodies' name for invoke (StateTask implements and calls it). */
    fun a(): Any? = invoke()

    /**
     * Each default calls the other, so an implementer must override a() or invoke(). Overriding
     * neither recurses until a StackOverflowError.
     */
    override fun invoke(): Any? = a()
}

/** A Modifier the Java holds as wl1 (tl1.a is the empty one). */
open class wl1(@JvmField val modifier: Modifier) : Modifier by modifier {
    /** then(other). */
    fun c(other: Modifier): wl1 = wl1(modifier.then(unwrap(other) as Modifier))

    /**
     * Two wl1 are equal when their modifiers are. A wl1 never equals a bare Modifier, not even the
     * one it wraps.
     */
    override fun equals(other: Any?) = other is wl1 && other.modifier == modifier
    override fun hashCode() = modifier.hashCode()
}

/**
 * The private constructor leaves a as the only instance. It wraps the Modifier companion, so
 * chains started from it begin empty.
 */
class tl1 private constructor() : wl1(Modifier) {
    companion object {
        @JvmField
        val a = tl1()
    }
}

/**
 * Data class equality follows the wrapped policy, so two jt around equal policies count as
 * unchanged when j82.q compares them.
 */
data class jt(val policy: MeasurePolicy) : MeasurePolicy by policy

data class qg2(val policy: MeasurePolicy) : MeasurePolicy by policy

class nz1(@JvmField val map: CompositionLocalMap)

class iw(factory: () -> Any) : () -> Any by factory

/** The library value behind a holder the Java passed. */
internal fun unwrap(value: Any?): Any? = when (value) {
    is wl1 -> value.modifier
    is nz1 -> value.map
    else -> value
}

/** Padding: V all sides. */
object ov0 {
    /**
     * Float arguments in ov0 and pp2 are dp values. For example, V(m, 8f) pads 8.dp on every side.
     */
    @JvmStatic
    fun V(modifier: Modifier, all: Float): wl1 = wl1((unwrap(modifier) as Modifier).padding(all.dp))

    /** Padding per side (start, top, end, bottom). */
    @JvmStatic
    fun Y(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): wl1 =
        wl1((unwrap(modifier) as Modifier).padding(start.dp, top.dp, end.dp, bottom.dp))

    /** Padding per side; a set bit of [mask] (1 start, 2 top, 4 end, 8 bottom) takes the default 0. */
    @JvmStatic
    fun Z(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): wl1 {
        // For example, mask 5 sets bits 1 and 4, so Z(m, 8f, 4f, 8f, 4f, 5) becomes Y(m, 0f, 4f,
        // 0f, 4f) and pads only top and bottom.
        fun side(bit: Int, value: Float) = if (mask and bit != 0) 0f else value
        return Y(modifier, side(1, start), side(2, top), side(4, end), side(8, bottom))
    }

    /** Padding horizontal, vertical. */
    @JvmStatic
    fun W(modifier: Modifier, horizontal: Float, vertical: Float): wl1 =
        wl1((unwrap(modifier) as Modifier).padding(horizontal.dp, vertical.dp))

    /** Padding horizontal, vertical; a set bit of [mask] (1 horizontal, 2 vertical) takes the default 0. */
    @JvmStatic
    fun X(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): wl1 =
        W(modifier, if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical)
}

/** Sizes: e fillMaxWidth(fraction), m width. */
object pp2 {
    @JvmStatic
    fun e(modifier: Modifier, fraction: Float): wl1 = wl1((unwrap(modifier) as Modifier).fillMaxWidth(fraction))

    /**
     * This starts from an empty Modifier instead of taking one, so the caller has to chain the
     * result, for example with wl1.c.
     */
    @JvmStatic
    fun m(width: Float): wl1 = wl1(Modifier.width(width.dp))

    /** fillMaxSize(). */
    @JvmField
    val c = lf0()

    @JvmStatic
    fun g(modifier: Modifier, height: Float): wl1 = wl1((unwrap(modifier) as Modifier).height(height.dp))

    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): wl1 = wl1((unwrap(modifier) as Modifier).fillMaxHeight(fraction))

    @JvmStatic
    fun j(modifier: Modifier, size: Float): wl1 = wl1((unwrap(modifier) as Modifier).size(size.dp))
}

/** clickable; the mask says which of enabled, label and role take their defaults (15: all). */
object pe0 {
    /**
     * Only bit 1 of mask is read, and it forces enabled to true. label is always passed and role
     * keeps its default. For example, mask 15 with enabled false still clicks, while mask 0 with
     * false gives a disabled modifier.
     */
    @JvmStatic
    fun k(modifier: Modifier, enabled: Boolean, label: String?, onClick: pk0, mask: Int): wl1 =
        wl1((unwrap(modifier) as Modifier).clickable(enabled = (mask and 1) != 0 || enabled, onClickLabel = label) { onClick.invoke() })
}

/** Alignments and arrangements. */
object fl {
    /**
     * Each field wraps a library alignment so Java can hold it as hi, ii or ji. The wrappers
     * delegate every call.
     */
    @JvmField
    val B = hi(Alignment.Start)

    @JvmField
    val C = hi(Alignment.CenterHorizontally)

    @JvmField
    val z = ii(Alignment.CenterVertically)

    @JvmField
    val A = ii(Alignment.CenterVertically)

    @JvmField
    val t = ji(Alignment.Center)

    @JvmField
    val r = ji(Alignment.TopEnd)

    /** The record list's title box. */
    @JvmField
    val p = ji(Alignment.CenterStart)
}

/** An alignment as the Java declares it. */
class ji(alignment: Alignment) : Alignment by alignment

/** Horizontal and vertical alignments as the Java declares them. */
class hi(alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment

class ii(alignment: Alignment.Vertical) : Alignment.Vertical by alignment

/** Column measure policy (top arrangement). */
object ht {
    /**
     * The arrangement is always Arrangement.Top and changed is not read, so only the horizontal
     * alignment varies.
     */
    @JvmStatic
    fun a(alignment: Alignment.Horizontal, composer: RealComposer, changed: Int): jt =
        jt(composeOn(composer) { columnMeasurePolicy(Arrangement.Top, alignment) })
}

/** Row measure policy. */
object og2 {
    /**
     * changed is not read, and rowMeasurePolicy gets both arguments as given.
     */
    @JvmStatic
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: RealComposer, changed: Int): qg2 =
        qg2(composeOn(composer) { rowMeasurePolicy(arrangement, alignment) })

    /** The same, with the SpaceBetween arrangement the Java holds as [o3]. */
    @JvmStatic
    fun a(arrangement: o3, alignment: Alignment.Vertical, composer: RealComposer, changed: Int): qg2 =
        a(arrangement as Arrangement.Horizontal, alignment, composer, changed)
}

object bj {
    @JvmStatic
    fun I(value: Any?): List<Any?> = listOf(value)

    @JvmStatic
    fun J(vararg values: Any?): List<Any?> = listOf(*values)

    /**
     * materialize expands composed modifiers against this composer's locals before a node receives
     * them. The input is unwrapped and the result is wrapped.
     */
    @JvmStatic
    fun N(composer: RealComposer, modifier: Modifier): wl1 = wl1(composer.materialize(unwrap(modifier) as Modifier))
}

object nv {
    @JvmField
    val d: Any = ComposeUiNode.Companion
}

/** The layout node's factory and setters. g: a step newer ui versions add; 1.9 has none. */
object mv {
    /**
     * The node factory. As an iw it stays a Function0, so k can pass it straight to createNode.
     */
    @JvmField
    val b = iw(ComposeUiNode.Constructor)

    /**
     * c to f set modifier, locals, measure policy and key hash. f takes an Int, so it goes through
     * j82.m and the others through j82.q.
     */
    @JvmField
    val c = h(ComposeUiNode.SetModifier)

    @JvmField
    val d = h(ComposeUiNode.SetResolvedCompositionLocals)

    @JvmField
    val e = h(ComposeUiNode.SetMeasurePolicy)

    @JvmField
    val f = h(ComposeUiNode.SetCompositeKeyHash)

    /**
     * This holds r5, which j82.p accepts and ignores, so the step changes nothing.
     */
    @JvmField
    val g = r5
}

/** A layout-node setter as the Java declares it. */
class h(setter: Function2<*, *, *>) : Function2<Any?, Any?, Unit> by (setter as Function2<Any?, Any?, Unit>)

/** The newer ui's extra node step, as the Java declares it. */
object r5

/** Updater steps of a layout node, and sp. */
object j82 {
    /**
     * Updater.set runs the setter only while inserting or when value differs from the remembered
     * one, and unwrap makes that comparison on the library object. The cast is unchecked, so a
     * mismatched setter fails only when it is called.
     */
    @JvmStatic
    fun q(setter: Function2<*, *, *>, composer: RealComposer, value: Any?) =
        Updater<Any>(composer).set(unwrap(value), setter as Any.(Any?) -> Unit)

    /**
     * The same rule applies to the Int key hash, which is remembered and compared as an Int.
     */
    @JvmStatic
    fun m(composer: RealComposer, hash: Int, setter: Function2<*, *, *>) =
        Updater<Any>(composer).set(hash, setter as Any.(Int) -> Unit)

    /** The newer ui's extra node step ([mv.g]); nothing to do on 1.9. */
    @JvmStatic
    fun p(composer: RealComposer, step: Any?) = Unit

    @JvmStatic
    @JvmName("k")
    fun k(value: Int): TextUnit = value.sp
}

/** Text alignment by its number (3 = centre). */
class yw2(@JvmField val value: Int)

/**
 * value is a one-based index into TextAlign.values(), so 3 reads index 2. A value of 0, a negative
 * number or one beyond the list size throws IndexOutOfBoundsException.
 */
internal fun textAlign(value: Int): TextAlign = TextAlign.values()[value - 1]

/** A font weight as the Java declares it. */
class rj0(@JvmField val weight: FontWeight) {
    /**
     * The weight reaches Text through c03.b, and a null rj0 leaves fontWeight null.
     */
    companion object {
        @JvmField
        val p = rj0(FontWeight.Bold)

        @JvmField
        val q = rj0(FontWeight.Bold)

        @JvmField
        val o = rj0(FontWeight.Normal)
    }
}

/** The app's colours (packed Color values): a accent, c success, g error, m white. */
object vs {
    /**
     * Each value is Color's packed ULong reinterpreted as a Long. radioColors turns it back with
     * toULong, so passing m there gives Color.White again.
     */
    @JvmField
    val a: Long = Color(0xFF1976D2).value.toLong()

    @JvmField
    val c: Long = Color(0xFF2E7D32).value.toLong()

    @JvmField
    val g: Long = Color(0xFFD32F2F).value.toLong()

    /** White: tile and card backgrounds, text on the accent. */
    @JvmField
    val m: Long = Color.White.value.toLong()

    /** Tile border grey. */
    @JvmField
    val j: Long = Color(0xFFE0E0E0).value.toLong()

    /** Hint grey. */
    @JvmField
    val l: Long = Color(0xFF9E9E9E).value.toLong()

    /** Border grey. */
    @JvmField
    val b: Long = Color(0xFFBDBDBD).value.toLong()

    /** Grey labels. */
    @JvmField
    val k: Long = Color(0xFF757575).value.toLong()
}

/**
 * material3 Text. The Java leaves out autoSize, fontStyle, fontFamily, textDecoration and
 * onTextLayout; [default] has Text's own bit layout (0 text, 1 modifier, 2 color, 4 fontSize,
 * 6 fontWeight, 8 letterSpacing, 10 textAlign, 11 lineHeight, 12 overflow, 13 softWrap,
 * 14 maxLines, 15 minLines, 17 style): a set bit takes the default.
 */
object c03 {
    /**
     * changed and changed1 are not read. rj0 is unwrapped to its FontWeight, and null stays null.
     */
    @JvmStatic
    @JvmName("b")
    fun b(
        text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontWeight: rj0?, letterSpacing: TextUnit,
        textAlign: yw2?, lineHeight: TextUnit, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: RealComposer, changed: Int, changed1: Int, default: Int,
    ) = text(text, modifier, color, fontSize, fontWeight?.weight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, default)

    /** The same, for Kotlin callers holding the library's FontWeight. */
    @JvmSynthetic
    @JvmName("bWeight")
    fun b(
        text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, letterSpacing: TextUnit,
        textAlign: yw2?, lineHeight: TextUnit, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: RealComposer, changed: Int, changed1: Int, default: Int,
    ) = text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, default)

    /**
     * A set bit in default replaces the passed value with the library default. For example,
     * default 2 sets only bit 1, so modifier becomes Modifier while color and the rest are taken
     * as passed.
     */
    private fun text(
        text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, letterSpacing: TextUnit,
        textAlign: yw2?, lineHeight: TextUnit, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: RealComposer, default: Int,
    ) = composeOn(composer) {
        // This reads as (default and (1 shl bit)) == 0, because infix calls bind tighter than ==.
        // True means the caller supplied that argument.
        fun given(bit: Int) = default and (1 shl bit) == 0
        // Even a supplied argument can fall back. A null modifier becomes Modifier, a null
        // textAlign or style takes the default, and only overflow 2 becomes Ellipsis, with any
        // other number giving Clip.
        Text(
            text,
            modifier = if (given(1)) (unwrap(modifier) as Modifier?) ?: Modifier else Modifier,
            color = if (given(2)) color else Color.Unspecified,
            fontSize = if (given(4)) fontSize else TextUnit.Unspecified,
            fontWeight = if (given(6)) fontWeight else null,
            letterSpacing = if (given(8)) letterSpacing else TextUnit.Unspecified,
            textAlign = if (given(10) && textAlign != null) textAlign(textAlign.value) else null,
            lineHeight = if (given(11)) lineHeight else TextUnit.Unspecified,
            overflow = if (given(12) && overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
            softWrap = if (given(13)) softWrap else true,
            maxLines = if (given(14)) maxLines else Int.MAX_VALUE,
            minLines = if (given(15)) minLines else 1,
            style = if (given(17) && style != null) style else LocalTextStyle.current,
        )
    }
}

/**
 * material3 RadioButton. The Java passes modifier and enabled as the placeholders of defaulted
 * arguments (null, false) and no mask: both take their defaults.
 */
object r22 {
    /**
     * enabled and changed are not read, and modifier is not unwrapped. A null onClick is passed as
     * null, which material3 treats as a non-clickable button.
     */
    @JvmStatic
    fun d(selected: Boolean, onClick: pk0?, modifier: Modifier?, enabled: Boolean, colors: RadioButtonColors, composer: RealComposer, changed: Int) =
        composeOn(composer) { RadioButton(selected, onClick?.let { { it.invoke() } }, modifier ?: Modifier, colors = colors) }
}

/** Radio colours with the given selected colour. */
fun radioColors(selected: Long, composer: RealComposer): RadioButtonColors =
    composeOn(composer) { RadioButtonDefaults.colors(selectedColor = Color(selected.toULong())) }

fun spacer(composer: RealComposer, modifier: Modifier) = composeOn(composer) { Spacer(unwrap(modifier) as Modifier) }
