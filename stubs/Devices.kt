/*
 * Stand-ins for the kiosk's devices (not part of the app): the scale, the camera and the USB label
 * printer can't be had here.
 * - StandInScale hands readings to the screen the way the scale code does: the root screen's
 *   onWeight callback (TextFormatter(weightText, weightUnit, 0)) with the weight text and its unit.
 * - StandInCamera is the SampleCamera the photo is taken with: it draws a picture of the moment.
 * - StandInPrinter is a USB printer-class device with a bulk-out endpoint, attached through
 *   Robolectric's UsbManager and opened by PrinterHolder; it keeps the bytes the app sends.
 */
package stubs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import org.robolectric.shadow.api.Shadow
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import unnamed.PrinterHolder
import unnamed.SampleCamera
import java.util.Locale

/** A scale reporting in grams. */
class StandInScale(private val onWeight: Function2<Any?, Any?, Any?>) {
    fun put(grams: Double) {
        onWeight.invoke(String.format(Locale.ROOT, "%.2f", grams), "g")
    }
}

/** A camera whose picture shows the time it was taken. */
class StandInCamera : SampleCamera {
    var pictures = 0
        private set

    override fun takePicture(): Bitmap {
        val bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.DKGRAY)
            drawText(System.currentTimeMillis().toString(), 10f, 120f, Paint().apply { color = Color.WHITE; textSize = 24f })
        }
        pictures++
        return bitmap
    }
}

/** A USB label printer: attached, permitted and opened by PrinterHolder; [bytes] is what it was sent. */
class StandInPrinter(context: Context) {
    private val manager = context.getSystemService(Context.USB_SERVICE) as UsbManager
    private val device: UsbDevice = Shadow.newInstanceOf(UsbDevice::class.java)

    init {
        val endpoint = ReflectionHelpers.callConstructor(
            UsbEndpoint::class.java,
            ClassParameter.from(Int::class.javaPrimitiveType, 0x01 or UsbConstants.USB_DIR_OUT),
            ClassParameter.from(Int::class.javaPrimitiveType, UsbConstants.USB_ENDPOINT_XFER_BULK),
            ClassParameter.from(Int::class.javaPrimitiveType, 64),
            ClassParameter.from(Int::class.javaPrimitiveType, 0),
        )
        val printerInterface = ReflectionHelpers.callConstructor(
            UsbInterface::class.java,
            ClassParameter.from(Int::class.javaPrimitiveType, 0),
            ClassParameter.from(Int::class.javaPrimitiveType, 0),
            ClassParameter.from(String::class.java, "printer"),
            ClassParameter.from(Int::class.javaPrimitiveType, UsbConstants.USB_CLASS_PRINTER),
            ClassParameter.from(Int::class.javaPrimitiveType, 1),
            ClassParameter.from(Int::class.javaPrimitiveType, 2),
        )
        ReflectionHelpers.callInstanceMethod<Unit>(printerInterface, "setEndpoints", ClassParameter.from(Array<android.os.Parcelable>::class.java, arrayOf(endpoint)))
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002")
        ReflectionHelpers.setField(device, "mInterfaces", arrayOf(printerInterface))
        shadowOf(manager).addOrUpdateUsbDevice(device, true)
        PrinterHolder.usbManager = manager
        check(PrinterHolder.open(device)) { "the printer stand-in did not open" }
    }

    /** The bytes sent so far. */
    fun bytes(): ByteArray {
        val connection = ReflectionHelpers.getField<Any>(PrinterHolder, "connection") as android.hardware.usb.UsbDeviceConnection
        val stream = shadowOf(connection).outgoingDataStream
        return stream.readNBytes(stream.available())
    }
}
