/*
 * Static adapters let the Java row and dialog bodies call Compose with plain values: colours
 * arrive as packed Long values, sizes as Float dp, and modifiers wrapped in UiModifier. Each
 * helper unwraps its modifier with real(), extends it through the Compose API and wraps it again.
 * Many objects are aliases that forward to one another, such as ModifierDrawing to BackgroundKt,
 * NodeOps to Setters and ComposeOps to UiHelpers, so each behaviour has one implementation under
 * several names. Optional arguments follow a bit mask in which a set bit means the default is
 * used, and layout node values go through Compose's Updater.
 */
@file:Suppress("UNCHECKED_CAST", "FunctionName")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.runtime.Updater
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight as RealFontWeight
import androidx.compose.runtime.Composer as RealComposer

/*
 * The Compose names of the dispose list's Java bodies: ComposableRowLambda (one row of the list of
 * meals waiting to be destroyed) and LambdaSpec (dialog labels, overlays, the list's header). Their
 * node steps, Text and modifiers hand on to the real functions, as LayoutJoins.kt does for im0.
 */

/** A row body of `items(n) { index -> }`: (scope, index, composer, changed). */
interface ComposableLambda : Function4<Any?, Any?, Any?, Any?, Any?>

/** A content body with a receiver: (scope, composer, changed). */
interface TripleFunction : Function3<Any?, Any?, Any?, Any?>

/** The lazy item scope as the row body casts it. */
class RowScope(scope: LazyItemScope) : LazyItemScope by scope

/** A Modifier the Java holds as UiModifier. */
class UiModifier(modifier: Modifier) : wl1(modifier)

/**
 * Wraps the empty Modifier companion, the start of a modifier chain.
 */
object EmptyModifier {
    @JvmField
    val INSTANCE = UiModifier(Modifier)
}

/**
 * Turns a UiModifier back into the Modifier it holds before chaining; the unwrap result is cast,
 * so a value that does not unwrap to a Modifier throws ClassCastException.
 */
private fun Modifier.real(): Modifier = unwrap(this) as Modifier

/** A click handler as the Java casts it. */
interface ClickAction : Function0<Any?>

/** The row's click: hands its index to the list's onItemClick. */
class ItemClickHandler(private val onItemClick: Action1, private val index: Int) : ClickAction {
    /**
     * The index is fixed when the handler is built, so the handler for row 3 always calls
     * onItemClick with 3.
     */
    override fun invoke(): Any? = onItemClick.invoke(index)
}

/**
 * Composer.Empty is the value Compose returns from a slot that holds nothing yet, so the Java can
 * compare a remembered value against it.
 */
object Composers {
    @JvmField
    val EMPTY: Any = RealComposer.Empty
}

/** Holders of the values the Java declares under these names. */
class LayoutPolicy(policy: MeasurePolicy) : MeasurePolicy by policy

class ColumnPolicy(policy: MeasurePolicy) : MeasurePolicy by policy

class RowPolicy(policy: MeasurePolicy) : MeasurePolicy by policy

class CompositionLocalScope(@JvmField val map: CompositionLocalMap)

class LocalMap(@JvmField val map: CompositionLocalMap)

/**
 * Delegates to the wrapped factory, so invoking it creates a node exactly as the factory does.
 */
class NodeFactory(factory: () -> Any) : () -> Any by factory

class VerticalArrangement(@JvmField val arrangement: Arrangement.Vertical)

class HorizontalAlignment(@JvmField val alignment: Alignment.Horizontal)

/** A text alignment by its number (3 = centre). */
class TextAlignment(@JvmField val value: Int)

/**
 * Holds a Compose FontWeight; TextViews unwraps it before handing it to TextLabel.
 */
class FontWeight(@JvmField val weight: RealFontWeight) {
    companion object {
        @JvmField
        val emphasis = FontWeight(RealFontWeight.Bold)
    }
}

object FontWeights {
    /**
     * Medium and Bold are the Compose weights 500 and 700.
     */
    @JvmField
    val MEDIUM = RealFontWeight.Medium

    @JvmField
    val BOLD = RealFontWeight.Bold
}

/**
 * toColor and packed only reinterpret the bits of Color's ULong value as a Long and back, so
 * toColor(packed(c)) gives c again for any colour.
 */
private fun toColor(value: Long) = Color(value.toULong())
private fun packed(color: Color) = color.value.toLong()

/** The list's colours (packed Color values). */
object VariantColors {
    // Each colour is packed once, when the object is first used, so the Java reads a plain long.
    @JvmField
    val selectedBackground = packed(Color(0xFFE3F2FD))

    @JvmField
    val normalBackground = packed(Color(0xFFF5F5F5))

    @JvmField
    val primaryText = packed(Color(0xFF212121))

    @JvmField
    val secondaryText = packed(Color(0xFF616161))

    @JvmField
    val highlightText = packed(Color(0xFFD32F2F))

    @JvmField
    val dividerColor = packed(Color(0xFFE0E0E0))
}

object ColorUtils {
    @JvmField
    val mutedText = packed(Color(0xFF757575))
}

/** The dialogs' and overlays' colours: PRIMARY the titles' dark text (vs.m is white, for text on the accent). */
object Palette {
    @JvmField
    val PRIMARY = packed(Color(0xFF212121))

    @JvmField
    val SECONDARY = packed(Color(0xFF616161))

    @JvmField
    val ACCENT = vs.a

    /**
     * Shares VariantColors.dividerColor, so the dialogs and the list draw the same divider colour.
     */
    @JvmField
    val DIVIDER = VariantColors.dividerColor
}

object Colors {
    @JvmField
    val GRAY = packed(Color.Gray)

    /**
     * Keeps the red, green and blue of the packed colour and replaces only its alpha; for example,
     * withAlpha(0.5f, GRAY) gives gray at half opacity.
     */
    @JvmStatic
    fun withAlpha(alpha: Float, value: Long): Long = packed(toColor(value).copy(alpha = alpha))
}

object CornerShapes {
    /**
     * The radius applies to all four corners in dp, so rounded(8f) gives 8.dp corners;
     * RoundedShapes builds the same shape with a Shape return type.
     */
    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}

object RoundedShapes {
    @JvmStatic
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

object Shapes {
    /**
     * A rectangle, so whatever draws with it gets no rounding.
     */
    @JvmField
    val defaultShape: Shape = RectangleShape
}

object Theme {
    /** The row's outer column aligns its children to the start. */
    @JvmField
    val boxAlignment: Alignment.Horizontal = Alignment.Start

    /**
     * The same alignment as boxAlignment, wrapped for ColumnLayouts.measurePolicy.
     */
    @JvmField
    val columnAlignment = HorizontalAlignment(Alignment.Start)
}

object Alignments {
    @JvmField
    val START: Alignment.Horizontal = Alignment.Start

    @JvmField
    val CENTER_HORIZONTALLY: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField
    val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
}

object Arrangements {
    @JvmField
    val SPACE_BETWEEN: Arrangement.Horizontal = Arrangement.SpaceBetween
}

object BackgroundKt {
    /**
     * Draws the colour behind the content within the given shape, then wraps the extended chain.
     */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): UiModifier = UiModifier(modifier.real().background(toColor(color), shape))
}

object ModifierDrawing {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): UiModifier = BackgroundKt.background(modifier, color, shape)
}

object LayoutModifiers {
    /**
     * Clips what the modifiers after it draw to the shape.
     */
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): UiModifier = UiModifier(modifier.real().clip(shape))

    /**
     * The Top arrangement, wrapped in the type ColumnLayouts.measurePolicy takes.
     */
    @JvmField
    val topArrangement = VerticalArrangement(Arrangement.Top)
}

/** clickable; [mask] says which of enabled, label and role take their defaults (15: all). */
object ClickableKt {
    /**
     * Only bit 0 of mask is read: when it is set, enabled is true whatever the caller passed, so
     * mask 1 with enabled false still gives a clickable element; the label is always passed
     * through.
     */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, label: String?, onClick: ClickAction, mask: Int): UiModifier =
        UiModifier(modifier.real().clickable(enabled = (mask and 1) != 0 || enabled, onClickLabel = label) { onClick.invoke() })
}

/** Paddings; a set [mask] bit leaves that side at 0. */
object NodeUtils {
    /**
     * The same padding on all four sides, in dp.
     */
    @JvmStatic
    fun withPadding(modifier: Modifier, all: Float): UiModifier = UiModifier(modifier.real().padding(all.dp))

    @JvmStatic
    fun withOffset(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): UiModifier =
        PaddingModifiers.paddingSymmetric(modifier, horizontal, vertical, mask)
}

object PaddingModifiers {
    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Float): UiModifier = NodeUtils.withPadding(modifier, all)

    /**
     * For example, mask 2 keeps the horizontal padding and sets the vertical padding to 0 whatever
     * value is given.
     */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): UiModifier =
        UiModifier(modifier.real().padding(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp, vertical = if (mask and 2 != 0) 0.dp else vertical.dp))

    /**
     * Bits 1, 2, 4 and 8 stand for start, top, end and bottom; paddingEach(m, 4f, 8f, 4f, 8f, 10)
     * has bits 2 and 8 set, giving padding 4, 0, 4, 0.
     */
    @JvmStatic
    fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): UiModifier {
        fun side(bit: Int, value: Float) = if (mask and bit != 0) 0.dp else value.dp
        return UiModifier(modifier.real().padding(side(1, start), side(2, top), side(4, end), side(8, bottom)))
    }

    /** The row's columns fill its width. */
    @JvmStatic
    fun height(modifier: Modifier, fraction: Float): UiModifier = SizeModifiers.fillMaxWidth(modifier, fraction)
}

object SizeModifiers {
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): UiModifier = UiModifier(modifier.real().fillMaxWidth(fraction))

    /**
     * A fixed height in dp.
     */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): UiModifier = UiModifier(modifier.real().height(height.dp))
}

object ComposeSupport {
    /**
     * Composer.materialize resolves composed modifiers against this composer's locals, giving a
     * chain that can be set on a layout node.
     */
    @JvmStatic
    fun materialize(composer: RealComposer, modifier: Modifier): UiModifier = UiModifier(composer.materialize(modifier.real()))
}

object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: RealComposer, modifier: Modifier): UiModifier = ComposeSupport.materialize(composer, modifier)
}

/** Column and row measure policies (LayoutJoins' ht/og2; the columns' arrangement is always Top). */
object Providers {
    /**
     * Builds the same policy as ColumnLayout.measurePolicy but wraps it as LayoutPolicy instead of
     * ColumnPolicy.
     */
    @JvmStatic
    fun provide(alignment: Alignment.Horizontal, composer: RealComposer, changed: Int): LayoutPolicy =
        LayoutPolicy(ht.a(alignment, composer, changed))
}

object ColumnLayouts {
    /**
     * Unwraps the alignment holder and forwards to ColumnLayout.
     */
    @JvmStatic
    fun measurePolicy(arrangement: VerticalArrangement, alignment: HorizontalAlignment, composer: RealComposer, changed: Int): ColumnPolicy =
        ColumnLayout.measurePolicy(alignment.alignment, composer, changed)
}

object ColumnLayout {
    @JvmStatic
    fun measurePolicy(alignment: Alignment.Horizontal, composer: RealComposer, changed: Int): ColumnPolicy =
        ColumnPolicy(ht.a(alignment, composer, changed))
}

object RowLayout {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: RealComposer, changed: Int): RowPolicy =
        RowPolicy(og2.a(arrangement, alignment, composer, changed))
}

/** The layout node's factory and setters (update: a step newer ui versions add; 1.9 has none). */
object Setters {
    /**
     * NodeOps reads these values under other names, so both sets refer to the same setters.
     */
    @JvmField
    val nodeFactory = NodeFactory(mv.b)

    @JvmField
    val measurePolicy: Function2<*, *, *> = mv.e

    @JvmField
    val locals: Function2<*, *, *> = mv.d

    @JvmField
    val keyHash: Function2<*, *, *> = mv.f

    @JvmField
    val modifier: Function2<*, *, *> = mv.c

    @JvmField
    val update: Any = Unit
}

object NodeOps {
    @JvmField
    val CONSTRUCTOR = Setters.nodeFactory

    @JvmField
    val SET_MEASURE_POLICY = Setters.measurePolicy

    @JvmField
    val SET_LOCALS = Setters.locals

    @JvmField
    val SET_KEY_HASH = Setters.keyHash

    @JvmField
    val SET_MODIFIER = Setters.modifier

    @JvmField
    val APPLY_NODE = Setters.update
}

/**
 * Gives the Updater a raw value: the two map holders yield their CompositionLocalMap, and anything
 * else goes through unwrap.
 */
private fun plain(value: Any?): Any? = when (value) {
    is CompositionLocalScope -> value.map
    is LocalMap -> value.map
    else -> unwrap(value)
}

/** Updater steps of a layout node, and sp. */
object UiHelpers {
    /**
     * Updater.set runs the setter only while the node is being inserted or when the value differs
     * from the one stored last time, so recompositions with equal values do no work.
     */
    @JvmStatic
    fun setRaw(setter: Function2<*, *, *>, composer: RealComposer, value: Any?) =
        Updater<Any>(composer).set(plain(value), setter as Any.(Any?) -> Unit)

    /**
     * Forwards the key hash and the setter to j82.m unchanged.
     */
    @JvmStatic
    fun setInt(composer: RealComposer, hash: Int, setter: Function2<*, *, *>) = j82.m(composer, hash, setter)

    /** The newer ui's extra node step ([Setters.update]); nothing to do on 1.9. */
    @JvmStatic
    fun setUnit(composer: RealComposer, step: Any?) = Unit

    @JvmStatic
    @JvmName("sp")
    fun sp(value: Int): TextUnit = j82.k(value)
}

object HashUtils {
    /**
     * Forwards to UiHelpers.setInt with the first composer and the hash.
     */
    @JvmStatic
    fun setValues(hash: Int, composer: RealComposer, setter: Function2<*, *, *>, composer2: RealComposer, step: Any?) =
        UiHelpers.setInt(composer, hash, setter)
}

object ComposeOps {
    @JvmStatic
    fun set(setter: Function2<*, *, *>, composer: RealComposer, value: Any?) = UiHelpers.setRaw(setter, composer, value)

    @JvmStatic
    fun setKeyHash(composer: RealComposer, hash: Int, setter: Function2<*, *, *>) = UiHelpers.setInt(composer, hash, setter)

    /**
     * Returns Unit, like UiHelpers.setUnit.
     */
    @JvmStatic
    fun apply(composer: RealComposer, step: Any?) = Unit

    @JvmStatic
    @JvmName("sp")
    fun sp(value: Int): TextUnit = j82.k(value)
}

object NodeHelpers {
    @JvmStatic
    fun setKeyHashAndApply(hash: Int, composer: RealComposer, setter: Function2<*, *, *>, composer2: RealComposer, step: Any?) =
        UiHelpers.setInt(composer, hash, setter)
}

object StringUtils {
    /**
     * True for null, an empty string or a string of only whitespace, such as "  ".
     */
    @JvmStatic
    fun isBlank(value: String?): Boolean = value.isNullOrBlank()
}

/** material3 Text, with c03's bit layout in [default]. */
object TextViews {
    /**
     * Unwraps the FontWeight holder; a null weight stays null.
     */
    @JvmStatic
    @JvmName("text")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: TextUnit, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: TextAlignment?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: RealComposer, changed: Int, changed1: Int, default: Int,
    ) = TextLabel.text(
        text, modifier, color, fontSize, fontWeight?.weight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
        minLines, style, composer, changed, changed1, default,
    )
}

object TextLabel {
    /**
     * The modifier is unwrapped with real(), the colour unpacked and textAlign turned into yw2 of
     * its number; bits 8 and 11 are added to whatever default mask the caller sends.
     */
    @JvmStatic
    @JvmName("text")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: TextUnit, fontWeight: RealFontWeight?, letterSpacing: Long,
        textAlign: TextAlignment?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: RealComposer, changed: Int, changed1: Int, default: Int,
    ) = c03.b(
        text, modifier?.real(), toColor(color), fontSize, fontWeight, TextUnit.Unspecified, textAlign?.let { yw2(it.value) },
        TextUnit.Unspecified, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default or (1 shl 8) or (1 shl 11),
    )
}

/** material3 HorizontalDivider; [default] bit 0 modifier, bit 1 thickness. */
object Dividers {
    @JvmStatic
    fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: RealComposer, changed: Int, default: Int) =
        horizontal(modifier, thickness, color, composer, changed, default)

    @JvmStatic
    fun horizontal(modifier: Modifier?, thickness: Float, color: Long, composer: RealComposer, changed: Int, default: Int) =
        composeOn(composer) {
            // Bit 0 set or a null modifier gives a plain Modifier, and bit 1 set uses
            // DividerDefaults.Thickness; for example, default 2 keeps the modifier and takes the
            // default thickness.
            HorizontalDivider(
                if (default and 1 == 0 && modifier != null) modifier.real() else Modifier,
                if (default and 2 == 0) thickness.dp else DividerDefaults.Thickness,
                toColor(color),
            )
        }
}

/** material3 CircularProgressIndicator; [default] bit 0 modifier, 1 colour, 2 stroke width, the rest at their defaults. */
object ProgressIndicators {
    @JvmStatic
    fun circular(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gap: Int,
        composer: RealComposer, changed: Int, default: Int,
    ) = composeOn(composer) {
        // Default 6, for instance, keeps the modifier but takes both the colour and the stroke
        // width from ProgressIndicatorDefaults.
        CircularProgressIndicator(
            if (default and 1 == 0 && modifier != null) modifier.real() else Modifier,
            if (default and 2 == 0) toColor(color) else ProgressIndicatorDefaults.circularColor,
            if (default and 4 == 0) strokeWidth.dp else ProgressIndicatorDefaults.CircularStrokeWidth,
        )
    }
}

object Spacers {
    /**
     * The call names the package because an unqualified spacer inside this object would resolve to
     * this member and call itself.
     */
    @JvmStatic
    fun spacer(composer: RealComposer, modifier: Modifier) = unnamed.spacer(composer, modifier)
}
