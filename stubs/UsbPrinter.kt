/*
 * Stand-in for the USB label printer (not part of the app): the real printer is a device, so under
 * Robolectric this plays it. attach() plugs in a USB device with one printer-class interface
 * (class 7) and a bulk-out endpoint through Robolectric's ShadowUsbManager; the shadows below,
 * registered by a test with @Config(shadows = [...]), make UsbDeviceConnection.bulkTransfer record
 * the bytes the app sends, and make UsbManager.requestPermission keep the app's PendingIntent so
 * that answer() can play the system's reply (EXTRA_PERMISSION_GRANTED filled into that intent).
 */
package stubs

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.hardware.usb.IUsbSerialReader
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowUsbManager
import java.io.ByteArrayOutputStream

object UsbPrinter {
    /** Every byte the app sent to an attached printer, in order. */
    val received = ByteArrayOutputStream()

    /** The app's last permission request, waiting for answer(). */
    internal var pendingRequest: Pair<UsbDevice, PendingIntent>? = null

    /** Plugs in a printer (or, with [printerClass] false, a device of another class). */
    fun attach(context: Context, name: String, hasPermission: Boolean, printerClass: Boolean = true): UsbDevice {
        val intf = UsbInterface(0, 0, "printer", if (printerClass) UsbConstants.USB_CLASS_PRINTER else UsbConstants.USB_CLASS_HID, 1, 2)
        intf.setEndpoints(arrayOf(
            UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
            UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
        ))
        val config = UsbConfiguration(1, "default", 0x80, 50)
        config.setInterfaces(arrayOf(intf))
        val device = UsbDevice.Builder(name, 0x0483, 0x5743, 0, 0, 0, "Stand-in", "Label printer", "1.0",
            arrayOf(config), null, false, false, false, false, false).build(SerialReader)
        shadowOf(usbManager(context)).addOrUpdateUsbDevice(device, hasPermission)
        return device
    }

    /** Plays the system's answer to the app's pending permission request. */
    fun answer(context: Context, granted: Boolean) {
        val (device, reply) = pendingRequest ?: throw IllegalStateException("no permission request")
        pendingRequest = null
        if (granted) shadowOf(usbManager(context)).addOrUpdateUsbDevice(device, true)
        reply.send(context, 0, Intent().putExtra(UsbManager.EXTRA_DEVICE, device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, granted))
    }

    private object SerialReader : IUsbSerialReader.Stub() {
        override fun getSerial(packageName: String?): String = "0001"
    }

    fun reset() {
        received.reset()
        pendingRequest = null
    }

    private fun usbManager(context: Context) = context.getSystemService(Context.USB_SERVICE) as UsbManager

    /** A connection to the stand-in printer: it takes every byte and records it. */
    @Implements(UsbDeviceConnection::class)
    class ConnectionShadow {
        /**
         * Always true, unlike Android, which returns false when the claim fails.
         */
        @Implementation
        fun claimInterface(intf: UsbInterface, force: Boolean): Boolean = true

        /**
         * Unlike Android, never talks to a device or fails: records OUT data, returns the full
         * length, and throws for an IN endpoint.
         */
        @Implementation
        fun bulkTransfer(endpoint: UsbEndpoint, buffer: ByteArray, length: Int, timeout: Int): Int {
            check(endpoint.direction == UsbConstants.USB_DIR_OUT) { "the printer only takes data" }
            received.write(buffer, 0, length)
            return length
        }

        /**
         * Empty, where Android's close releases the connection.
         */
        @Implementation
        fun close() {}
    }

    /** ShadowUsbManager, plus a permission request that waits for answer(). */
    @Implements(UsbManager::class)
    class ManagerShadow : ShadowUsbManager() {
        /**
         * Only stores the request; Android would show the user a dialog and send the PendingIntent
         * itself.
         */
        @Implementation
        fun requestPermission(device: UsbDevice, pi: PendingIntent) {
            pendingRequest = device to pi
        }
    }
}
