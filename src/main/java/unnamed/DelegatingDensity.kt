/*
 * Wraps a caller's continuation so pointer-input code can use a node's density, wait for a pointer
 * change in a chosen pass, and be bounded by a time limit. awaitPointerEventPass parks its
 * continuation in pendingContinuation along with the requested pass, so it can be resumed
 * elsewhere. The timer started by runWithTimeout fails that same parked continuation with
 * PointerEventTimeoutException.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.unit.Density
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class DelegatingDensity<R>(
    private val node: PointerInputHandlerNode,
    private val continuation: Continuation<R>
) : Density by node, Continuation<R> {

    var pendingContinuation: Continuation<PointerInputChange?>? = null
    var pointerEventPass: PointerEventPass = PointerEventPass.Main

    suspend fun awaitPointerEventPass(
        pass: PointerEventPass
    ): PointerInputChange? = suspendCancellableCoroutine { cont ->
        pointerEventPass = pass
        pendingContinuation = cont
    }

    /** 最小触控尺寸超出节点尺寸部分的一半（水平、垂直） */
    fun getCenterOffset(): Size {
        val touchSize = with(node) {
            node.requireLayoutNode().viewConfiguration.minimumTouchTargetSize.toSize()
        }
        val bounds = node.boundsSize
        // For a 48×48 minimum target on a 40×60 node, this gives (48−40)/2 = 4 horizontally and 0
        // vertically. A node side larger than the target contributes nothing.
        val horizontal = max(0f, touchSize.width - bounds.width) / 2f
        val vertical = max(0f, touchSize.height - bounds.height) / 2f
        return Size(horizontal, vertical)
    }

    val viewConfiguration get() = node.requireLayoutNode().viewConfiguration

    suspend fun <T> runWithTimeout(timeMillis: Long, block: suspend DelegatingDensity<R>.() -> T): T {
        // A non-positive limit fails any wait that is already parked at once, instead of after a
        // delay.
        if (timeMillis <= 0L) {
            pendingContinuation?.resumeWith(Result.failure(PointerEventTimeoutException(timeMillis)))
        }
        val timeoutJob = node.coroutineScope.launch {
            // 超时后以超时异常恢复等待中的事件
            delay(timeMillis)
            pendingContinuation?.resumeWith(Result.failure(PointerEventTimeoutException(timeMillis)))
        }
        try {
            return block()
        } finally {
            // The timer is cancelled on every exit, so it cannot fail a wait that is parked after
            // block returns.
            timeoutJob.cancel(TimeoutJobCancelled)
        }
    }

    suspend fun <T> runWithTimeoutOrNull(
        timeMillis: Long,
        block: suspend DelegatingDensity<R>.() -> T
    ): T? =
        try {
            runWithTimeout(timeMillis, block)
        } catch (_: PointerEventTimeoutException) {
            null
        }

    override val context: CoroutineContext = EmptyCoroutineContext

    override fun resumeWith(result: Result<R>) {
        // This object is removed from node.pending under node.lock. The wrapped continuation is
        // resumed only after the lock is released.
        synchronized(node.lock) {
            node.pending -= this
        }
        continuation.resumeWith(result)
    }

}
