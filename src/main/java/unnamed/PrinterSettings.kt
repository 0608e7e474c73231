/*
 * Shows a Compose AlertDialog for picking, connecting and saving a USB printer. Saved printers
 * come from the Room printer DAO as a Flow collected into state. Attached devices come from
 * PrinterHolder.findAll and are read again only when the refresh button is pressed. The selection,
 * type, cutter and status live in remembered state, so they survive recomposition but start over
 * when the dialog leaves the composition. Connecting goes through the caller's connect callback,
 * which is also handed the status holder. Saving runs in the composition's coroutine scope, stores
 * the device with type and cutter, copies both into PrinterHolder and then dismisses.
 */
package unnamed

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.vellerix.sample.model.room.AppDatabase
import kotlinx.coroutines.launch

/**
 * The printer settings dialog: the saved printers (删除 deletes one), the attached printers
 * (刷新 looks again, 连接 connects the chosen one through [connect], e.g. MainActivity.ensurePermission,
 * and shows "连接成功" when it opened), the printer type (热敏/不干胶) and the cutter (带切刀/不带切刀)
 * rows of ComposeLambda, its status line, and 保 存: the chosen printer is saved with the type and
 * cutter (printerInsert), and the driver uses them from the next label on. The sample screen opens
 * it: its printerState (SampleScreenLambda), set by onPrinterState.
 */
@Composable
fun PrinterSettings(connect: (UsbDevice, SerialPortState) -> Boolean, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Assigned on every recomposition, before the remember block below calls PrinterHolder.findAll
    // for the first time.
    PrinterHolder.usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
    val dao = remember { AppDatabase.getDatabase(context).getPrinterDao() }
    // remember keeps one Flow across recompositions, so collection is not restarted. Until the
    // first emission, saved is the empty list, so the empty-state row shows first.
    val saved by remember { dao.getAll() }.collectAsState(emptyList())
    val attached = remember { mutableStateOf(PrinterHolder.findAll()) }
    // Null when no device is attached, and then both the save and the connect button return at
    // once. A refresh replaces attached but leaves chosen as it was.
    val chosen = remember { mutableStateOf(attached.value.firstOrNull()) }
    val title = remember { bp1(mutableStateOf<Any?>("打印机设置")) }
    // type and cutter open with the values last written to PrinterHolder, which the save path
    // below updates.
    val type = remember { bp1(mutableStateOf(PrinterHolder.name)) }
    val cutter = remember { bp1(mutableStateOf(PrinterHolder.hasCutter)) }
    val status = remember { bp1(mutableStateOf<Any?>("")) }
    AlertDialog(
        onDismissRequest = onDismiss,
        // The title is white (vs.m, as on the shop panel's tiles): it sits on the accent band.
        title = { Column(Modifier.fillMaxWidth().background(Color(vs.a.toULong()))) { JavaRow(ComposeLambda(title, 0), this) } },
        confirmButton = {
            TextButton(onClick = {
                val device = chosen.value?.device ?: return@TextButton
                scope.launch {
                    // The holder fields change only after printerInsert returns. If it throws, the
                    // coroutine stops there, so PrinterHolder keeps its old values and the dialog
                    // stays open.
                    printerInsert(context, PrinterData(device), type, cutter)
                    PrinterHolder.name = type.value
                    PrinterHolder.hasCutter = cutter.value
                    onDismiss()
                }
            }) { LambdaSpec(26).show(this) }
        },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                LambdaSpec(19).show()
                // "暂无已保存的打印机": LambdaSpec's default branch (no case of its own).
                if (saved.isEmpty()) LambdaSpec(29).show()
                saved.forEach { printer ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(printer.productName.ifEmpty { printer.deviceName }, Modifier.weight(1f))
                        // Nothing local is removed here; the rows shown change only through what
                        // dao.getAll emits.
                        TextButton(onClick = { scope.launch { deletePrinter(context, printer) } }) { Text("删除") }
                    }
                }
                LambdaSpec(22).show()
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = { attached.value = PrinterHolder.findAll() }) { LambdaSpec(20).show(this) }
                    // Only a true result sets status here. On false, status keeps its previous
                    // value unless connect changed it.
                    TextButton(onClick = {
                        val device = chosen.value?.device ?: return@TextButton
                        if (connect(device, status)) status.value = "连接成功"
                    }) { LambdaSpec(21).show(this) }
                }
                attached.value.forEach { printer ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(chosen.value == printer, { chosen.value = printer })
                        // UsbDevice.productName may be null, so the device name is shown in its
                        // place.
                        Text(printer.device.productName ?: printer.device.deviceName)
                    }
                }
                LambdaSpec(24).show()
                LambdaSpec(23).show()
                // The second ComposeLambda argument picks the row body: 0 for the title, 2 for
                // type, 3 for cutter and 4 for status.
                Row { JavaRow(ComposeLambda(type, 2), this) }
                LambdaSpec(25).show()
                Row { JavaRow(ComposeLambda(cutter, 3), this) }
                Row { JavaRow(ComposeLambda(status, 4), this) }
            }
        },
    )
}

/** Runs a Java row body `e(scope, composer, changed)` in this scope. */
@Composable
private fun JavaRow(body: fl0, scope: Any) {
    body.invoke(scope, currentComposer, 0)
}
