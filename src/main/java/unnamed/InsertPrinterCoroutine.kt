/*
 * Saves a USB device as a printer row through the printer DAO, marked "thermal" with a true flag.
 */
package unnamed

import android.hardware.usb.UsbDevice
import com.vellerix.sample.MainActivity
import com.vellerix.sample.model.room.AppDatabase
import com.vellerix.sample.model.room.PrinterEntity
import kotlinx.coroutines.CoroutineScope

class InsertPrinterCoroutine(
    @JvmField val activity: MainActivity,
    @JvmField val device: UsbDevice,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = AppDatabase.getDatabase(activity).getPrinterDao()
        // A device without a name throws before the insert; a missing product name is stored as an
        // empty string.
        val printer = PrinterEntity(
            device.deviceName ?: throw NullPointerException(),
            device.productName.orEmpty(),
            device.vendorId,
            device.productId,
            "thermal",
            true,
        )
        dao.insert(printer)
    }
}
