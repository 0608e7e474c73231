@file:OptIn(InternalComposeApi::class)
@file:Suppress("UNCHECKED_CAST", "FunctionName", "ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffectImpl
import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import androidx.compose.runtime.Composer as RealComposer

/*
 * The Compose names the sample screen's Java bodies (SampleControlsLambda: keypad, weight panel,
 * sampling button) call beyond LayoutJoins.kt, and the handlers they build.
 */

/** The composition's coroutine context, as the Java declares it (`composer.R`). */
class rz(context: CoroutineContext) : CoroutineContext by context

/** Arrangement.spacedBy(space); [gf] is the alignment lambda the Java hands along (none: 0). */
class lf(space: Float, alignment: gf) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

class gf(@JvmField val kind: Int)

/** GridCells.Fixed(count). */
class ao0(count: Int) : GridCells by GridCells.Fixed(count)

/** RowScope.weight(weight, fill). */
class d61(weight: Float, fill: Boolean) : wl1(LayoutWeightElement(weight, fill))

/** A suspend block `suspend CoroutineScope.() -> Unit` as the Java declares it. */
interface el0 : suspend (CoroutineScope) -> Unit

/** The inlined LaunchedEffect's remembered effect: runs [task] while it stays in the composition. */
class t41(context: rz, task: el0) : RememberObserver by LaunchedEffectImpl(context, task as suspend CoroutineScope.() -> Unit)

/** Node steps: the composite key hash, then the newer ui's extra step (none on 1.9). */
object x32 {
    @JvmStatic
    fun s(hash: Int, composer: RealComposer, setter: Function2<*, *, *>, composer2: RealComposer, step: Any?) = j82.m(composer, hash, setter)
}

/** Collection helpers: y0 = getOrNull(index). */
object ns {
    @JvmStatic
    fun y0(index: Int, list: List<Any?>): Any? = list.getOrNull(index)

    @JvmStatic
    fun Q0(list: Iterable<Any?>, comparator: Comparator<Any?>): List<Any?> = list.sortedWith(comparator)
}

/**
 * LazyVerticalGrid. The Java passes no reverseLayout; [default] has the grid's bit layout
 * (2 state, 3 contentPadding, 4 reverseLayout, 7 flingBehavior, 9 overscroll): those take their
 * defaults, userScrollEnabled is given.
 */
object j31 {
    @JvmStatic
    fun h(
        columns: GridCells, modifier: Modifier?, state: Any?, contentPadding: Any?, verticalArrangement: Arrangement.Vertical,
        horizontalArrangement: Arrangement.Horizontal, flingBehavior: Any?, userScrollEnabled: Boolean, overscrollEffect: Any?,
        content: al0, composer: RealComposer, changed: Int, default: Int,
    ) = composeOn(composer) {
        LazyVerticalGrid(
            columns, (unwrap(modifier) as Modifier?) ?: Modifier, verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement, userScrollEnabled = userScrollEnabled,
        ) { content.invoke(this) }
    }
}

/** ButtonDefaults as the Java holds it ([kl.a]), and buttonColors(containerColor). */
class bx1

class jl(colors: ButtonColors) {
    @JvmField
    val colors = colors
}

object kl {
    @JvmField
    val a = bx1()

    @JvmStatic
    fun a(containerColor: Long, contentColor: Long, composer: RealComposer, default: Int): jl = composeOn(composer) {
        jl(
            if (default and 2 != 0) ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong()))
            else ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong()), contentColor = Color(contentColor.toULong())),
        )
    }
}

/** A rounded-corner shape, as the Java declares it. */
class ig2(radius: Float) : Shape by RoundedCornerShape(radius.dp)

object jg2 {
    @JvmStatic
    fun a(radius: Float): ig2 = ig2(radius)
}

/** Backgrounds (g: colour and shape, f: a gradient) and A: a Java body remembered as a composable lambda. */
object zf2 {
    @JvmStatic
    fun g(modifier: Modifier, color: Long, shape: Shape): wl1 = LoginCalls.background(modifier, color, shape)

    @JvmStatic
    fun f(modifier: Modifier, gradient: ic1): wl1 = LoginCalls.background(modifier, gradient)

    @JvmStatic
    fun A(key: Int, block: Any, composer: RealComposer): Any =
        composeOn(composer) { androidx.compose.runtime.internal.rememberComposableLambda(key, true, block) }
}

/**
 * material3 Button. The Java passes no interactionSource; [default] has Button's bit layout
 * (2 enabled, 5 elevation, 6 border, 7 contentPadding, 8 interactionSource): those take their defaults.
 */
fun button(onClick: pk0, modifier: Modifier?, enabled: Boolean, shape: Shape, colors: jl, content: Any, composer: RealComposer, default: Int) =
    composeOn(composer) {
        Button(
            { onClick.invoke() }, (unwrap(modifier) as Modifier?) ?: Modifier, enabled = default and 4 != 0 || enabled,
            shape = shape, colors = colors.colors, content = content as @androidx.compose.runtime.Composable RowScope.() -> Unit,
        )
    }

/** The sampling button's label. */
object zd3 {
    @JvmField
    val n: Function3<*, *, *, *> = object : fl0 {
        override fun e(receiver: Any?, composer: Any?, changed: Any?): Any? = composeOn(composer as RealComposer) { Text("留样") }
    }

    /** HorizontalDivider(modifier, thickness, color); mask bit 0: the modifier takes its default. */
    @JvmStatic
    fun c(modifier: Modifier?, thickness: Float, color: Long, composer: RealComposer, changed: Int, default: Int) = composeOn(composer) {
        HorizontalDivider((unwrap(modifier) as Modifier?) ?: Modifier, thickness.dp, Color(color.toULong()))
    }
}

/**
 * The weight panel's effect (SampleEffectBlock kind 5): when the box list or the shop changes,
 * a selected box weight that is not in the list gives way to the first one ([onSelect]); with no
 * box weights the selection is cleared ([onClear]).
 */
class SampleEffectBlock(
    private val selected: Int?, private val boxWeights: Iterable<*>, private val onSelect: al0, private val onClear: al0,
    private val continuation: Any?, private val kind: Int,
) : el0 {
    override suspend fun invoke(scope: CoroutineScope) {
        val weights = boxWeights.map { (it as Number).toInt() }
        when {
            weights.isEmpty() -> if (selected != null) onClear.invoke(null)
            selected == null || selected !in weights -> onSelect.invoke(weights.first())
        }
    }
}

/** A box-weight chip's tap: that weight becomes the selected box. */
class BoxWeightClickHandler(private val boxWeight: Int, private val onSelect: al0, private val onClear: al0) : pk0 {
    override fun invoke(): Any? = onSelect.invoke(boxWeight)
}

/**
 * The sampling button's tap: with a shop and a goods chosen ([shop], [goods]) and no sample being
 * taken ([busy]), the typed number ([input]) and the missing-number flag ([missing]) are cleared and
 * [onDone] takes the sample on [scope]; with none chosen a toast asks for one.
 */
class SampleButtonClickHandler(
    private val scope: CoroutineScope, private val onDone: pk0, private val shop: bp1<Any?>, private val goods: bp1<Any?>,
    private val busy: bp1<Any?>, private val input: bp1<Any?>, private val missing: bp1<Any?>, private val context: Context,
) : pk0 {
    override fun invoke(): Any? {
        if (busy.value == true) return Unit
        if (shop.value == null || goods.value == null) {
            Toast.makeText(context, "请先选择档口和样品", Toast.LENGTH_SHORT).show()
            return Unit
        }
        input.value = ""
        missing.value = false
        scope.launch { onDone.invoke() }
        return Unit
    }
}

/** The restart scope the Java hands its restart lambda to (`scope.d = ...`, here `updateScope`). */
class da2(private val scope: androidx.compose.runtime.ScopeUpdateScope) {
    /** The restart lambda as the Java sets it (`scope.d = ...`): the scope runs what it holds, on the composer the Java casts to. */
    @JvmField
    var d: Function2<*, *, *>? = null

    init {
        scope.updateScope { composer, changed -> (d as Function2<Any?, Any?, Any?>?)?.invoke(im0.of(composer), changed) }
    }

    fun updateScope(block: Function2<*, *, *>) = scope.updateScope(block as (RealComposer, Int) -> Unit)
}
