package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.vellerix.sample.MainActivity
import com.vellerix.sample.model.room.AppDatabase
import com.vellerix.sample.model.room.forgetDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.UsbPrinter

/** MainActivity.connectPrinter (started by the sample page) and the USB permission round trip, with the printer stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land", shadows = [UsbPrinter.ConnectionShadow::class, UsbPrinter.ManagerShadow::class])
class PrinterConnectTest : WithStandInServer() {
    private lateinit var context: Context
    private lateinit var activity: MainActivity
    private val message = bp1(mutableStateOf<Any?>(null))
    private var chooserShown = false
    /**
     * Called when more than one printer is found; it only records that it was asked.
     */
    private val chooser = ValueSupplier { chooserShown = true }

    @Before
    fun setUp() {
        context = forgetDatabase()
        UsbPrinter.reset()
        // get() returns the activity instance without driving it through its lifecycle.
        activity = Robolectric.buildActivity(MainActivity::class.java).get()
    }

    private fun connect() = runBlocking { MainActivity.connectPrinter(activity, message, chooser) }

    private fun saved() = runBlocking { AppDatabase.getDatabase(context).getPrinterDao().getAllOnce() }

    @Test
    fun onePrinterWithPermissionIsTestPrintedAndSaved() {
        val device = UsbPrinter.attach(context, "/dev/bus/usb/001/002", hasPermission = true)
        connect()
        // A printer that is found and already permitted leaves no message.
        assertNull(message.value)
        // One test print: the page's first pass (no bean yet) connects nothing.
        assertEquals(1, String(UsbPrinter.received.toByteArray(), charset("GBK")).split("打印测试").size - 1)
        assertEquals(listOf(device.deviceName), saved().map { it.deviceName })
    }

    @Test
    fun permissionAnswerComesBack() {
        UsbPrinter.attach(context, "/dev/bus/usb/001/002", hasPermission = false)
        connect()
        // Without permission, connect asks for it. answer delivers the reply, and idling the main
        // looper lets the app handle it before the message is checked.
        UsbPrinter.answer(context, granted = false)
        ShadowLooper.idleMainLooper()
        assertEquals("打印机USB权限被拒绝，请在系统设置中授权", message.value)

        connect()
        UsbPrinter.answer(context, granted = true)
        ShadowLooper.idleMainLooper()
        // Once granted, the printer receives data, yet nothing is saved on this path.
        assertTrue(UsbPrinter.received.size() > 0)
        assertTrue(saved().isEmpty())
    }

    @Test
    fun noPrinterOrSeveral() {
        connect()
        // With none attached, the not-found text goes to the message state. With two, the chooser
        // is called instead of one being picked.
        assertEquals("未找到打印机，请连接打印机", message.value)
        UsbPrinter.attach(context, "/dev/bus/usb/001/002", hasPermission = true)
        UsbPrinter.attach(context, "/dev/bus/usb/001/003", hasPermission = true)
        connect()
        assertTrue(chooserShown)
    }

    @Test
    fun thePageOpenedTestPrintsAndSavesTheAttachedPrinter() {
        val device = UsbPrinter.attach(context, "/dev/bus/usb/001/002", hasPermission = true)
        // Waits until the page's own connection attempt has saved the printer.
        AppScreen().openPage().settle { saved().isNotEmpty() }
        // One test print: the page's first pass (no bean yet) connects nothing.
        assertEquals(1, String(UsbPrinter.received.toByteArray(), charset("GBK")).split("打印测试").size - 1)
        assertEquals(listOf(device.deviceName), saved().map { it.deviceName })
    }

    @Test
    fun thePageSaysNoPrinterIsAttached() {
        val screen = AppScreen().openPage()
        // The page shows the same not-found text that connectPrinter writes.
        screen.settle { "未找到打印机，请连接打印机" in screen.texts() }
        assertTrue(screen.texts().toString(), "未找到打印机，请连接打印机" in screen.texts())
    }
}
