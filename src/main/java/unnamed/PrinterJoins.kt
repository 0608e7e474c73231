/*
 * Bridges names used from Java and Compose code to the printer holder and to Compose. bp1 wraps a
 * MutableState, ValueSupplier turns a lambda into a Function0 that also has get, and pv0 and q42
 * forward calls. la, u42 and PrinterData feed the printer settings, and the handlers write a
 * printer type or a cutter flag into a bp1 state when their radio or text is tapped.
 */
package unnamed

import android.hardware.usb.UsbDevice
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.MutableState

/**
 * Java's name for a Compose MutableState (UsbPermissionReceiver, AppUtils, ShopGoodsAction, ...).
 * Java cannot see a typealias, so this is a thin class that hands every call on to the real state.
 * `setValue(x)` written in Kotlin (MainActivity) reaches the state's value.
 */
open class bp1<T>(private val state: MutableState<T>) : MutableState<T> by state {
    /**
     * Under this JVM name Java calls assign(x), which keeps it apart from the setValue that the
     * delegated value property already has.
     */
    @JvmName("assign")
    fun setValue(value: T) {
        state.value = value
    }
}

/** The state MainActivity's printer code writes its messages into. */
typealias SerialPortState = bp1<Any?>

/** A callback taken as a Function0; `get()` runs it (MainActivity's printer chooser). */
interface ValueSupplier : Function0<Any?> {
    // Each get runs the block again; nothing is cached.
    fun get(): Any? = invoke()
}

fun ValueSupplier(block: () -> Any?): ValueSupplier = object : ValueSupplier {
    override fun invoke(): Any? = block()
}

/** Kotlin intrinsics under their short name. */
object pv0 {
    /**
     * Compares with equals and handles null on either side: two nulls are equal.
     */
    @JvmStatic
    fun j(first: Any?, second: Any?): Boolean = first == second

    /**
     * LazyColumn(modifier, state, verticalArrangement, content), in the order the Java passes them;
     * contentPadding, horizontalAlignment, flingBehavior and overscroll (null) take their defaults.
     */
    @JvmStatic
    fun d(
        changed: Int, default: Int, contentPadding: Any?, arrangement: Arrangement.Vertical, alignment: Any?, fling: Any?, content: al0,
        composer: androidx.compose.runtime.Composer, state: ca1, modifier: androidx.compose.ui.Modifier, overscroll: Any?, reverseLayout: Boolean,
    ) = composeOn(composer) {
        // content runs with the list scope as its argument. changed, default, contentPadding,
        // alignment, fling and overscroll are not passed on.
        LazyColumn(unwrap(modifier) as androidx.compose.ui.Modifier, state.state, reverseLayout = reverseLayout, verticalArrangement = arrangement) {
            content.invoke(this)
        }
    }
}

/** UsbPermissionReceiver's names for PrinterHolder.open / PrinterHolder.print. */
object q42 {
    @JvmStatic
    fun i(device: UsbDevice): Boolean = PrinterHolder.open(device)

    @JvmStatic
    fun r(): Boolean = PrinterHolder.print()

    /** Spacer(modifier). */
    @JvmStatic
    fun a(composer: Any, modifier: androidx.compose.ui.Modifier) = spacer(composer as androidx.compose.runtime.Composer, modifier)

    /** updateChangedFlags (ShopSaveAction's restart). */
    @JvmStatic
    fun x(flags: Int): Int = RecomposeFlags.updateChangedFlags(flags)
}

/** The printer settings' radio handlers: 22/23 "thermal", 24/25 "label", 26/27 cutter, 29 no cutter. */
class la(private val state: bp1<Any?>, private val kind: Int) : pk0 {
    override fun invoke(): Any? {
        // Kind 24 writes label and kind 26 writes true. Every kind not listed, 28 and 29 included,
        // writes false.
        state.value = when (kind) {
            22, 23 -> "thermal"
            24, 25 -> "label"
            26, 27 -> true
            else -> false
        }
        return Unit
    }
}

/** The "不带切刀" text's handler: no cutter. */
class u42(private val state: bp1<Any?>, private val kind: Int) : pk0 {
    override fun invoke(): Any? {
        // kind is never read; every tap writes false.
        state.value = false
        return Unit
    }
}

/** A printer picked in the settings, as printerInsert stores it: deviceName, productName, vendorId, productId. */
data class PrinterData(val id: String, val name: String, val model: Int, val address: Int) {
    /**
     * A device with no product name is stored with an empty name.
     */
    constructor(device: UsbDevice) : this(device.deviceName, device.productName.orEmpty(), device.vendorId, device.productId)
}
