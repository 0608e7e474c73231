package unnamed

import android.content.Context
import android.hardware.usb.UsbManager
import androidx.compose.runtime.mutableStateOf
import com.vellerix.sample.model.room.AppDatabase
import com.vellerix.sample.model.room.forgetDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.UsbPrinter

/** The USB printer driver against the printer stand-in, and the settings' choice reaching the next label. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [UsbPrinter.ConnectionShadow::class, UsbPrinter.ManagerShadow::class])
class PrinterTest {
    private lateinit var context: Context

    @Before
    fun setUp() {
        context = forgetDatabase()
        UsbPrinter.reset()
        PrinterHolder.usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        PrinterHolder.name = "thermal"
        PrinterHolder.hasCutter = true
    }

    private fun sent() = String(UsbPrinter.received.toByteArray(), charset("GBK"))

    @Test
    fun findsOnlyPrintersAndTestPrintsEscPosWithCut() {
        assertTrue(PrinterHolder.findAll().isEmpty())
        UsbPrinter.attach(context, "/dev/bus/usb/001/003", hasPermission = true, printerClass = false)
        val device = UsbPrinter.attach(context, "/dev/bus/usb/001/002", hasPermission = true)
        assertEquals(listOf(PrinterDevice(device)), PrinterHolder.findAll())

        assertTrue(PrinterHolder.open(device))
        assertTrue(PrinterHolder.print())
        val bytes = UsbPrinter.received.toByteArray()
        assertEquals(listOf<Byte>(0x1B, 0x40), bytes.take(2))
        assertTrue(sent().contains("打印测试"))
        assertEquals(listOf<Byte>(0x1D, 0x56, 0x01), bytes.takeLast(3))
    }

    @Test
    fun savedSettingsChangeTypeAndCutterOfNextLabel() = runBlocking {
        val device = UsbPrinter.attach(context, "/dev/bus/usb/001/002", hasPermission = true)
        // What the settings' 保 存 does: the radio handlers set the states, printerInsert saves them.
        val type = bp1(mutableStateOf("thermal"))
        val cutter = bp1(mutableStateOf(true))
        la(type as bp1<Any?>, 24).invoke()
        u42(cutter as bp1<Any?>, 0).invoke()
        printerInsert(context, PrinterData(device), type, cutter)
        val saved = AppDatabase.getDatabase(context).getPrinterDao().getAllOnce().single()
        assertEquals("label", saved.printerType)
        assertFalse(saved.hasCutter)

        PrinterHolder.name = saved.printerType
        PrinterHolder.hasCutter = saved.hasCutter
        assertTrue(PrinterHolder.open(device))
        assertTrue(PrinterHolder.printLabel(listOf("A01-02", "米饭 120g")))
        val label = sent()
        assertTrue(label, label.startsWith("SIZE 40 mm,30 mm\r\nGAP 2 mm,0 mm\r\nCLS\r\n"))
        assertTrue(label.contains("\"米饭 120g\""))
        assertTrue(label.endsWith("PRINT 1,1\r\n"))
        assertFalse(label.contains("CUTTER"))
    }
}
