/*
 * Keeps one open USB printer connection in a singleton and turns text lines into printer bytes.
 * findAll lists the devices that have a printer-class interface, and open must succeed before any
 * print. printLabel encodes the lines as ESC/POS or TSPL according to name, sends them in one bulk
 * transfer and reports whether every byte went out. Opening another device closes the previous
 * connection first.
 */
package unnamed

import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbManager
import android.util.Log
import java.nio.charset.Charset

/** An attached USB printer, as MainActivity's chooser and connect code see it. */
data class PrinterDevice(val device: UsbDevice)

/**
 * The USB label printer: finds attached printers, opens one, and sends it a test print or a
 * label. The bytes follow the printer type from the settings ([name]: "thermal" → ESC/POS text,
 * "label" → a TSPL label); a cut command is sent only when [hasCutter].
 */
object PrinterHolder {
    private const val TAG = "PrinterHolder"
    /**
     * Each bulk transfer waits at most 3 seconds.
     */
    private const val TIMEOUT_MS = 3000

    /**
     * Must be set before findAll or open, or the lateinit access throws.
     */
    lateinit var usbManager: UsbManager

    /** Printer type, as PrinterEntity.printerType: "thermal" or "label". */
    var name: String = "thermal"

    var hasCutter: Boolean = true

    /**
     * A successful open sets connection and endpoint together, and close clears them together.
     */
    private var connection: UsbDeviceConnection? = null
    private var endpoint: UsbEndpoint? = null

    /** The attached USB devices that have a printer-class interface. */
    @JvmStatic
    fun findAll(): List<PrinterDevice> =
        usbManager.deviceList.values.filter { printerInterface(it) != null }.map { PrinterDevice(it) }

    /** Opens the device, claims its printer interface and keeps its bulk-out endpoint. */
    @JvmStatic
    fun open(device: UsbDevice): Boolean {
        // The old connection is released even when this open then fails.
        close()
        val intf = printerInterface(device) ?: return false
        val out = (0 until intf.endpointCount).map { intf.getEndpoint(it) }
            .firstOrNull { it.type == UsbConstants.USB_ENDPOINT_XFER_BULK && it.direction == UsbConstants.USB_DIR_OUT }
            ?: return false
        val conn = usbManager.openDevice(device) ?: return false
        // Passing true lets the interface be claimed even from a kernel driver already bound to
        // it.
        if (!conn.claimInterface(intf, true)) {
            conn.close()
            return false
        }
        connection = conn
        endpoint = out
        return true
    }

    /** A test print; false when the printer is not open or takes the bytes only in part. */
    @JvmStatic
    fun print(): Boolean = printLabel(listOf("打印测试", "Print test"))

    /**
     * Prints one label holding [lines], one text line each, in the layout of the printer type
     * [name]; cuts after it when [hasCutter]. Returns false when the printer did not take all the
     * bytes. SampleHelpers.printLabel lays out its fields as lines and calls this.
     */
    @JvmStatic
    fun printLabel(lines: List<String>): Boolean {
        val conn = connection ?: return false
        // Any name other than label, misspellings included, gets ESC/POS.
        val bytes = if (name == "label") tspl(lines) else escPos(lines)
        // bulkTransfer returns a negative count on failure, which never equals the size.
        val sent = conn.bulkTransfer(endpoint, bytes, bytes.size, TIMEOUT_MS)
        if (sent != bytes.size) Log.w(TAG, "bulkTransfer sent $sent of ${bytes.size}")
        return sent == bytes.size
    }

    /**
     * GBK encodes Chinese characters, two bytes each.
     */
    private val GBK: Charset = Charset.forName("GBK")

    /** ESC @, the lines, a feed of 4 lines, and GS V 1 (partial cut) only with a cutter. */
    private fun escPos(lines: List<String>): ByteArray {
        // Every line ends with a newline, the last one too: lines a and b give a, LF, b, LF.
        val text = lines.joinToString("\n", postfix = "\n").toByteArray(GBK)
        val cut = if (hasCutter) byteArrayOf(0x1D, 0x56, 0x01) else byteArrayOf()
        return byteArrayOf(0x1B, 0x40) + text + byteArrayOf(0x1B, 0x64, 4) + cut
    }

    /** A 40 x 30 mm TSPL label, one TEXT per line; SET CUTTER 1 only with a cutter. */
    private fun tspl(lines: List<String>): ByteArray {
        val sb = StringBuilder("SIZE 40 mm,30 mm\r\nGAP 2 mm,0 mm\r\n")
        if (hasCutter) sb.append("SET CUTTER 1\r\n")
        sb.append("CLS\r\n")
        lines.forEachIndexed { i, line ->
            sb.append("TEXT 10,").append(10 + i * 30).append(",\"TSS24.BF2\",0,1,1,\"")
                .append(line.replace("\"", "'")).append("\"\r\n")
        }
        sb.append("PRINT 1,1\r\n")
        return sb.toString().toByteArray(GBK)
    }

    /**
     * Returns the first interface of printer class, or null when the device has none.
     */
    private fun printerInterface(device: UsbDevice) =
        (0 until device.interfaceCount).map { device.getInterface(it) }
            .firstOrNull { it.interfaceClass == UsbConstants.USB_CLASS_PRINTER }

    private fun close() {
        connection?.close()
        connection = null
        endpoint = null
    }
}
