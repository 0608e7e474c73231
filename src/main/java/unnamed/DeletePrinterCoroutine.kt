/*
 * Deletes a stored printer from the app's Room database by matching its device name.
 */
package unnamed

import android.content.Context
import com.vellerix.sample.model.room.AppDatabase
import com.vellerix.sample.model.room.PrinterEntity

internal suspend fun deletePrinter(context: Context, printer: PrinterEntity) {
    val db = AppDatabase.getDatabase(context)
    db.getPrinterDao().deleteByDeviceName(printer.deviceName)
}
