package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.vellerix.sample.model.room.AppDatabase
import com.vellerix.sample.model.room.PrinterEntity

// 新增打印机配置
suspend fun printerInsert(
    context: Context,
    entity: PrinterData,
    ip: MutableState<String>,
    port: MutableState<Boolean>
) {
    val db = AppDatabase.getDatabase(context).getPrinterDao()
    // ip.value and port.value are read once here, at call time.
    db.insert(PrinterEntity(entity.id, entity.name, entity.model, entity.address, ip.value, port.value))
}
