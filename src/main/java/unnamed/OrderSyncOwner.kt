/*
 * Holds the state of the order sync screens as a view model and runs their order work in its
 * scope. The countdown state drives disposal: choose sets a pending order and recomputes its time
 * left, and dispose acts only once that time has run out. It writes the disposer locally before
 * posting the disposal. Uploads switch uploading on around one batch call and publish its result.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.vellerix.sample.model.bean.OrderBean
import com.vellerix.sample.model.room.OrderEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The order records kept in step with the server: the destroy countdown, disposals and uploads. */
class OrderSyncOwner(application: Application) : AndroidViewModel(application) {
    val repository = OrderRepository(application)

    /** The order the config screen opened. */
    val order = ObservableState<OrderEntity?>(null)

    /** The order waiting to be destroyed and the time left until it may be (OrderSyncCoroutine, ViewModelCoroutine). */
    @JvmField
    val countdown = ObservableState<PendingOrder?>(null)

    /**
     * The same object as countdown, not a copy.
     */
    @JvmField
    val currentOrder = countdown

    @JvmField
    val historyOrders = ObservableState<List<OrderBean>?>(null)

    /** Whether the history is ready: StateTask case 7 sets it (TRUE held, FALSE loading). */
    @JvmField
    val g = SyncChannel()

    @JvmField
    val syncing = ObservableState(false)

    /** Whether an upload runs (its overlay shows), and the last upload's result (its toast). */
    val uploading = ObservableState(false)
    val uploadResult = ObservableState<ToastEvent?>(null)

    /** Recomputes the time left on the pending order (ViewModelCoroutine kind 1); the meal loop calls it every minute. */
    suspend fun syncOrders() = run(1)

    /** Forgets the orders held in memory (ViewModelCoroutine kind 0). */
    fun reset() {
        viewModelScope.launch { run(0) }
    }

    /**
     * Running inside coroutineScope makes run return only after ViewModelCoroutine and any
     * children it starts have finished.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun run(kind: Int) =
        kotlinx.coroutines.coroutineScope { (ViewModelCoroutine(this@OrderSyncOwner, null, kind) as suspend (CoroutineScope) -> Any?)(this) }

    /** An order picked from the list of meals waiting to be destroyed becomes the pending one. */
    suspend fun choose(order: OrderBean) {
        // The 0 lasts only until syncOrders recomputes the time left.
        countdown.value = PendingOrder(order, 0)
        syncOrders()
    }

    /** A sample was saved for canteen [mainId]: send what is pending. */
    fun recordSample(mainId: Long?) {
        // A null mainId uploads nothing.
        if (mainId != null) viewModelScope.launch { upload(mainId) }
    }

    /** One batch upload of canteen [mainId]'s pending rows; its result goes to the toast. */
    suspend fun upload(mainId: Long): ToastEvent {
        uploading.value = true
        val result = BatchAddOrderUploadCoroutine(repository, mainId).upload()
        uploadResult.value = result
        uploading.value = false
        return result
    }

    /**
     * The destroy dialog's confirm: once 48 hours have passed, records user [uid] (of unit [udid]) as
     * the disposer here and posts the disposal. False while the pending order is younger.
     */
    suspend fun dispose(uid: Long, udid: Long): Boolean {
        val pending = countdown.value ?: return false
        // Only a duration of 0 or less goes on: with 60000 ms left this returns false and writes
        // nothing.
        if (pending.durationMillis > 0) return false
        val time = System.currentTimeMillis()
        updateOrderDispose(repository, pending.order.idloc, uid, time)
        pending.order.uidDispose = uid
        pending.order.timeDispose = time
        // The order as stored now: an upload since it was listed gave it its server id.
        val stored = repository.orderDao.getOrderByIdloc(pending.order.idloc)?.let { PendingOrder(OrderBean.fromEntity(it), 0) } ?: pending
        // DisposeRecordCoroutine gets the stored order, or pending when no row has that idloc. It
        // finishes before the sync state is copied back.
        kotlinx.coroutines.coroutineScope { DisposeRecordCoroutine(stored, uid, time, udid, this@OrderSyncOwner)(this) }
        pending.order.sync = stored.order.sync
        // Clearing the countdown makes a second confirm return false at once.
        countdown.value = null
        return true
    }
}
