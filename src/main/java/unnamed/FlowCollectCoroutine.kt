/*
 * Suspending helpers that read pointer events through a PointerScope in the Main and Final passes,
 * plus one that drains an item source into a sequence; results reach the caller through callbacks
 * or a result field on the receiver.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

// Runs the block once per gesture until the context is no longer active,
// waiting for all pointers to be up between runs.
internal suspend fun CoroutineContext.retryCollect(block: suspend PointerScope.() -> Unit, owner: PointerScope) {
    while (isActive) {
        try {
            owner.block()
            owner.awaitAllUp(EventPass.Final)
        } catch (e: CancellationException) {
            // A cancellation while the context is still active ends only the current gesture, so
            // wait for all pointers up and loop again; otherwise rethrow to stop.
            if (isActive) {
                owner.awaitAllUp(EventPass.Final)
            } else {
                throw e
            }
        }
    }
}

internal suspend fun PressTracker.collectLatestPointer(owner: PointerScope) {
    val down = owner.awaitFirstDown()
    val downTime = down.uptime
    this.pressStarted()
    // Wait until the pointer that went down is no longer pressed.
    do {
        val event = owner.awaitEvent(EventPass.Main)
    } while (event.changes.any { it.id == down.id && it.pressed })
    this.pressEnded()
}

internal suspend fun SequenceScope<Any>.collectOnce(block: ItemSource) {
    var value = block.nextOrNull()
    while (value != null) {
        yield(value)
        value = block.nextOrNull()
    }
}

internal suspend fun TapResultHolder.collectFirstChange(owner: PointerScope, pass: EventPass) {
    while (true) {
        val event = owner.awaitEvent(pass)
        val changes = event.changes
        if (changes.all { it.isReleased() }) {
            result = Released(changes[0])
            return
        }
        // This is checked only after the all-released test, so a full release takes priority.
        if (event.type == 2) {
            result = Aborted
            return
        }
        if (changes.any { it.isConsumed() || it.isOutside(owner.host.size, owner.touchPadding()) }) {
            result = Canceled
            return
        }
        // Each round re-reads the event in the Final pass to catch consumption by later handlers;
        // if nothing ends the gesture, wait for the next event.
        val finalEvent = owner.awaitEvent(EventPass.Final)
        if (finalEvent.changes.any { it.isConsumed() }) {
            result = Canceled
            return
        }
    }
}
