/*
 * Emits press start after a delay and later its release or cancel, keeping the current press in
 * tracker or state fields.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// 延迟后发出按下事件，并按 secondary 记到对应字段
suspend fun emitPressAfterDelay(source: InteractionEmitter, press: PressEvent, secondary: Boolean, tracker: PressTracker) {
    // If cancelled during this delay, nothing is emitted and the tracker is untouched.
    delay(pressDelayMillis)
    source.emit(press)
    if (secondary) {
        tracker.secondaryPress = press
    } else {
        tracker.primaryPress = press
    }
}

// 结束当前按下：released 为 true 发出释放事件，否则发出取消事件，随后清空
suspend fun finishPress(pressState: MutableState<PressEvent?>, released: Boolean, source: InteractionEmitter?) {
    // With no press recorded, nothing is emitted and the state stays null.
    val press = pressState.value ?: return
    val event: InteractionEvent = if (released) ReleaseEvent(press) else CancelEvent(press)
    if (source != null) {
        source.emit(event)
    }
    // Cleared even when source is null, so the press is dropped without any event.
    pressState.value = null
}
