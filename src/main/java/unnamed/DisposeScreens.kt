/*
 * DisposePanel collects the owner's history orders and upload flag, reloads the history through
 * ii2 whenever its effect keys change, and hands the orders to PendingList. A row tap stores the
 * index, waits for owner.choose and only then opens DestroyDialog, which reads owner.countdown.
 * UploadOverlay covers the screen while the upload flag is true, and numbered Java bodies are
 * shown through TripleFunction.show.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.bean.OrderBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** Runs a Java content body `invoke(scope, composer, changed)` (LambdaSpec) on the current composer. */
@Composable
internal fun TripleFunction.show(scope: Any? = null) {
    invoke(scope, Composer.of(currentComposer), 0)
}

/**
 * The meals waiting to be destroyed and the destroy dialog: a tapped row becomes the pending order
 * (owner.choose) and opens the dialog, whose "确定销毁" records the disposal (owner.dispose) once 48
 * hours have passed. The sample screen shows it with the signed-in bean.
 */
object DisposeScreens {
    @Composable
    @JvmStatic
    fun DisposePanel(owner: OrderSyncOwner, mainBean: MainBean?, modifier: Modifier = Modifier, currentOrder: Any? = null) {
        // Coroutines launched from this scope are cancelled when the panel leaves the composition.
        val scope = rememberCoroutineScope()
        val orders by owner.historyOrders.collectAsState()
        // -1 means no row has been tapped yet.
        val selected = remember { mutableStateOf(-1) }
        val dialog = remember { mutableStateOf(false) }
        val uploading by owner.uploading.collectAsState()
        // Read anew after an upload or a disposal (the dialog closing): the rows show the ids and disposers stored.
        LaunchedEffect(mainBean, uploading, currentOrder, dialog.value) {
            // Nothing loads while the bean or its id is null, and a bean without a current order
            // passes -1 as currentIdloc; a change of any key cancels the running load and starts a
            // new one.
            mainBean?.id?.let { fk -> ii2(owner, fk, mainBean.currentOrderBean?.idloc ?: -1L, null, mainBean, null)(this) }
        }
        Box(modifier) {
            // Before the first load the orders state may be null, which shows as an empty list.
            PendingList(orders.orEmpty(), mainBean, selected.value) { index ->
                selected.value = index
                scope.launch {
                    // The dialog opens only after choose returns; if choose throws, the dialog
                    // stays closed.
                    owner.choose(orders!![index])
                    dialog.value = true
                }
            }
        }
        if (dialog.value) DestroyDialog(owner, mainBean) { dialog.value = false }
    }

    /** The list: header and one ComposableRowLambda row per order, or LambdaSpec 18 when there is none. */
    @Composable
    @JvmStatic
    fun PendingList(orders: List<OrderBean>, mainBean: MainBean?, selectedIndex: Int, onItemClick: (Int) -> Unit) {
        if (orders.isEmpty()) {
            LambdaSpec(18).show()
            return
        }
        // Keyed on onItemClick, so the adapter is rebuilt only when a different lambda is passed.
        val click = remember(onItemClick) {
            object : Action1 {
                override fun invoke(index: Any?): Any? = onItemClick(index as Int)
            }
        }
        LazyColumn {
            item { Text("待销毁餐次", fontWeight = FontWeight.Bold) }
            // The header is a separate item, so items still numbers the rows from 0 and each index
            // matches its position in orders.
            items(orders.size) { index ->
                ComposableRowLambda(orders, mainBean, selectedIndex, click).invoke(RowScope(this), index, Composer.of(currentComposer), 0)
            }
        }
    }

    /** The destroy dialog: DestroyConfirmDialog's text; "确定销毁" (LambdaSpec 9) only once the order may go. */
    @Composable
    @JvmStatic
    fun DestroyDialog(owner: OrderSyncOwner, mainBean: MainBean?, onDismiss: () -> Unit) {
        val scope = rememberCoroutineScope()
        val pending by owner.countdown.collectAsState()
        // A null countdown or a positive remaining time keeps confirm false; 0 or a negative
        // value, such as -5, makes it true.
        val confirm = pending.let { it != null && it.durationMillis <= 0 }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                if (confirm) {
                    TextButton(onClick = {
                        scope.launch {
                            // A missing bean sends 0 for both uid and udid.
                            owner.dispose(mainBean?.uid ?: 0L, mainBean?.udid ?: 0L)
                            // The dialog closes only after dispose returns, so a failing dispose
                            // leaves it open.
                            onDismiss()
                        }
                    }) { LambdaSpec(9).show(this) }
                } else {
                    TextButton(onClick = onDismiss) { LambdaSpec(7).show(this) }
                }
            },
            dismissButton = if (confirm) ({ TextButton(onClick = onDismiss) { LambdaSpec(11).show(this) } }) else null,
            text = { DestroyConfirmDialog(pending, mainBean, confirm)() },
        )
    }

    /** While an upload runs: the overlay "正在上传留样数据..." (LambdaSpec 14). */
    @Composable
    @JvmStatic
    fun UploadOverlay(owner: OrderSyncOwner) {
        val uploading by owner.uploading.collectAsState()
        // The empty dismiss handler keeps back presses and outside taps from closing the overlay.
        if (uploading) Dialog(onDismissRequest = {}) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { LambdaSpec(14).show(this) }
        }
    }
}

/**
 * Loads the order history of canteen [fk] but its current order [currentIdloc] into the owner's list
 * (and the bean's): the meals the dispose list shows. [pendingIdloc] is the bean's pending order, if any.
 */
class ii2(
    private val owner: OrderSyncOwner, private val fk: Long, private val currentIdloc: Long, private val pendingIdloc: Long?,
    private val mainBean: MainBean?, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The stored entities are mapped to beans and copied into a mutable list before being
        // shared.
        val history = owner.repository.orderDao.getHistoryByFkDesc(fk, currentIdloc).map(OrderBean::fromEntity).toMutableList()
        mainBean?.historyOrderBeans = history
        // Setting the state updates the orders collected in DisposePanel, so the list shows the
        // new history.
        owner.historyOrders.value = history
    }
}
