package unnamed

import android.content.Context
import android.hardware.usb.UsbManager
import com.vellerix.sample.MainActivity
import com.vellerix.sample.model.room.AppDatabase
import com.vellerix.sample.model.room.forgetDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        // A device attached with printerClass = false must be skipped; findAll returns only the
        // printer-class device.
        UsbPrinter.attach(context, "/dev/bus/usb/001/003", hasPermission = true, printerClass = false)
        val device = UsbPrinter.attach(context, "/dev/bus/usb/001/002", hasPermission = true)
        assertEquals(listOf(PrinterDevice(device)), PrinterHolder.findAll())

        // open must come first; print writes to the device opened here.
        assertTrue(PrinterHolder.open(device))
        assertTrue(PrinterHolder.print())
        val bytes = UsbPrinter.received.toByteArray()
        // The stream starts with ESC @, the ESC/POS initialize command.
        assertEquals(listOf<Byte>(0x1B, 0x40), bytes.take(2))
        assertTrue(sent().contains("打印测试"))
        // hasCutter is true, so the stream ends with the GS V cut command.
        assertEquals(listOf<Byte>(0x1D, 0x56, 0x01), bytes.takeLast(3))
    }

    @Test
    fun theSettingsFindConnectAndSaveAPrinterAndItsTypeAndCutterReachTheNextLabel() = runBlocking {
        val screen = ScreenProbe()
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        // The permission callback goes to the activity's ensurePermission with PrinterHolder's
        // manager.
        screen.show { PrinterSettings({ device, status -> activity.ensurePermission(PrinterHolder.usbManager, device, status) }, {}) }
        assertTrue(screen.texts().containsAll(listOf("已保存的打印机", "暂无已保存的打印机", "刷新", "连接", "打印机类型", "切刀设置", "保 存")))

        // Plugged in while the settings show: 刷新 lists it, 连接 opens it and test prints.
        val device = UsbPrinter.attach(context, "/dev/bus/usb/001/002", hasPermission = true)
        // The device was attached after the settings showed, so it appears only after 刷新 reads the
        // list again.
        screen.click("刷新")
        screen.click("Label printer")
        screen.click("连接")
        assertTrue(screen.texts().toString(), screen.texts().contains("连接成功"))
        assertTrue(sent().contains("打印测试"))

        screen.click("不干胶")
        screen.click("不带切刀")
        // Saving stores the chosen type as "label" with no cutter, and applies both to
        // PrinterHolder at once, as the next checks show.
        screen.click("保 存")
        val saved = AppDatabase.getDatabase(context).getPrinterDao().getAllOnce().single()
        assertEquals(listOf(device.deviceName, "label", false), listOf(saved.deviceName, saved.printerType, saved.hasCutter))
        assertTrue(screen.texts().toString(), screen.texts().contains("删除") && !screen.texts().contains("暂无已保存的打印机"))
        assertEquals("label", PrinterHolder.name)
        assertFalse(PrinterHolder.hasCutter)

        // Clears the buffer so only the label's bytes are checked.
        UsbPrinter.received.reset()
        assertTrue(PrinterHolder.printLabel(listOf("A01-02", "米饭 120g")))
        val label = sent()
        // In label mode, the output is text commands: a 40 x 30 mm size with a 2 mm gap, a clear,
        // each line in quotes, and one print. There is no CUTTER command since the cutter was
        // turned off.
        assertTrue(label, label.startsWith("SIZE 40 mm,30 mm\r\nGAP 2 mm,0 mm\r\nCLS\r\n"))
        assertTrue(label.contains("\"米饭 120g\""))
        assertTrue(label.endsWith("PRINT 1,1\r\n"))
        assertFalse(label.contains("CUTTER"))
    }
}
