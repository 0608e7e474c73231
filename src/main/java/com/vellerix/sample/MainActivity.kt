/*
 * Hosts the sample's Compose screen and drives USB receipt-printer setup. Construction registers
 * an activity-result launcher, and onCreate installs the Compose content. The suspend function
 * connectPrinter first tries the printer saved in the Room database. If that fails, it scans
 * attached devices and passes the chosen one to ensurePermission. That method either opens the
 * printer and runs a test print, or asks the system for USB permission and leaves the rest to a
 * broadcast receiver. Status text reaches the UI through a SerialPortState.
 */
package com.vellerix.sample

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import com.vellerix.common.model.dto.LoginDTO
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.room.AppDatabase
import com.vellerix.sample.model.room.PrinterEntity
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ActivityResultHandler
import unnamed.BaseComponentActivity
import unnamed.ComposeContentDefaults
import unnamed.CoroutineScopeHolder
import unnamed.InsertPrinterCoroutine
import unnamed.OrderScreenContent
import unnamed.PrinterDevice
import unnamed.PrinterHolder
import unnamed.ResultContract
import unnamed.ScreenController
import unnamed.SerialPortState
import unnamed.UsbPermissionReceiver
import unnamed.ValueSupplier
import unnamed.invoke

class MainActivity : BaseComponentActivity() {
    lateinit var screenController: ScreenController

    @JvmField
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    @JvmField
    val resultLauncher: ActivityResultLauncher<String>

    @JvmField
    var receiverRegistration: ActivityResultCallback<Boolean>? = null

    /**
     * Registration sits in the initializer so it happens before the activity can reach STARTED.
     * The counter suffix gives each registration its own key in the registry.
     */
    init {
        val contract = ResultContract(0)
        val callback = ActivityResultHandler(this)
        val registry = resultRegistry
        val key = "activity_rq#" + nextLocalRequestCode.getAndIncrement()
        val lifecycle = lifecycleRegistry
        // Result callbacks must be registered before the activity reaches STARTED.
        if (lifecycle.currentState >= Lifecycle.State.STARTED) {
            throw IllegalStateException(
                "LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.currentState +
                    ". LifecycleOwners must call register before they are STARTED."
            )
        }
        resultLauncher = registry.register(key, this, contract, callback)
    }

    /**
     * Returns true only when permission was already held and the device opened. A failed test
     * print still returns true and reports the failure through printTestResult. Without permission
     * it requests access and returns false at once, leaving the follow-up to
     * UsbPermissionReceiver.
     */
    fun ensurePermission(
        usbManager: UsbManager,
        device: UsbDevice,
        printTestResult: SerialPortState,
    ): Boolean {
        if (usbManager.hasPermission(device)) {
            val opened = PrinterHolder.open(device)
            if (opened) {
                val printed = PrinterHolder.print()
                if (!printed) {
                    printTestResult.setValue("打印测试失败，打印机未出纸")
                }
            } else {
                Log.w("MainActivity", "打印机连接失败")
                printTestResult.setValue("打印机连接失败，请检查打印机")
            }
            return opened
        }

        // The receiver is registered before the request so the reply broadcast for this app's own
        // permission action has a listener.
        registerReceiver(
            UsbPermissionReceiver(this, device, printTestResult),
            IntentFilter("com.vellerix.sample.USB_PERMISSION"),
            Context.RECEIVER_NOT_EXPORTED
        )
        // The PendingIntent is limited to this package and is mutable, so the system can add the
        // device and grant extras to the broadcast.
        usbManager.requestPermission(
            device,
            PendingIntent.getBroadcast(
                this, 0,
                Intent("com.vellerix.sample.USB_PERMISSION").setPackage(packageName),
                PendingIntent.FLAG_MUTABLE
            )
        )
        return false
    }

    override fun onCreate(config: Bundle?) {
        super.onCreate(config)
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.cancel(10001)

        val actions = CoroutineScopeHolder(this)
        val content: @Composable () -> Unit = { OrderScreenContent(this, actions, 0)() }
        // When the content frame already holds a ComposeView, it is reused with the new content,
        // and the view-tree owner tags below are not touched.
        val root = window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView
        if (root != null) {
            root.setParentCompositionContext(null)
            root.setContent(content)
            return
        }
        val composeView = ComposeView(this)
        composeView.setParentCompositionContext(null)
        composeView.setContent(content)
        // Attach the view-tree owners Compose needs, unless the decor view already has them.
        val decorView = window.decorView
        if (decorView.findViewTreeLifecycleOwner() == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this)
        }
        if (decorView.findViewTreeViewModelStoreOwner() == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this)
        }
        if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
        setContentView(composeView, ComposeContentDefaults.LAYOUT_PARAMS)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        suspend fun connectPrinter(
            activity: MainActivity,
            printTestResult: SerialPortState,
            showChooser: ValueSupplier,
        ) {
            val usbManager = activity.getSystemService(Context.USB_SERVICE) as UsbManager
            PrinterHolder.usbManager = usbManager

            // The database read runs on IO. Only the first cached entity is used, and its printer
            // type and cutter flag go into PrinterHolder before the code checks whether that
            // device is attached.
            val cached: List<PrinterEntity> = withContext(Dispatchers.IO) { loadPrinters(activity) }
            val savedDevice = if (cached.isNotEmpty()) {
                val entity = cached[0]
                PrinterHolder.name = entity.printerType
                PrinterHolder.hasCutter = entity.hasCutter
                // Matches on deviceName. When the saved printer is not plugged in, this is null
                // and control falls through to a fresh scan.
                usbManager.deviceList.values.find { it.deviceName == entity.deviceName }
            } else {
                null
            }

            if (savedDevice != null) {
                // A previously saved printer is not saved again, whatever ensurePermission
                // returns.
                activity.ensurePermission(usbManager, savedDevice, printTestResult)
                return
            }

            val allDevices = PrinterHolder.findAll()
            if (allDevices.isEmpty()) {
                Log.w("MainActivity", "未找到打印机设备")
                printTestResult.setValue("未找到打印机，请连接打印机")
                return
            }
            // With several candidates, the caller-supplied chooser is shown instead of picking
            // one.
            if (allDevices.size != 1) {
                showChooser.get()
                return
            }
            val device = (allDevices[0] as PrinterDevice).device
            val granted = activity.ensurePermission(usbManager, device, printTestResult)
            // Saves only when permission was already held and the printer opened. When permission
            // had to be requested, this function returns here without saving.
            if (!granted) return
            withContext(Dispatchers.IO) { savePrinter(activity, device) }
        }

        /** The saved printers, as the printer DAO reads them (sorted by deviceName). */
        private suspend fun loadPrinters(activity: MainActivity): List<PrinterEntity> =
            AppDatabase.getDatabase(activity).getPrinterDao().getAllOnce()

        /**
         * Runs InsertPrinterCoroutine in the activity's own IO scope.
         */
        private suspend fun savePrinter(activity: MainActivity, device: UsbDevice) =
            InsertPrinterCoroutine(activity, device).invoke(activity.scope)

        @JvmStatic
        fun LoginDTO.toMainBean(): MainBean? {
            val uid = this.uid ?: return null
            val fk = this.fk ?: return null
            return MainBean(
                uid,
                this.udid,
                this.wid,
                this.perm,
                this.job ?: 0,
                fk,
                this.name,
                null,
                emptyList(),
                mutableListOf(),
                emptyList(),
                null,
                this.tag,
            )
        }

        @JvmStatic
        fun SerialPortState.updateState(value: Boolean) {
            setValue(value)
        }
    }
}
