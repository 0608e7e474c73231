/*
 * Shows a press on an interaction source while a repository save is awaited, then ends that press
 * according to the outcome. A child coroutine emits the press and stores it in context.pending.
 * The parent awaits the result and checks whether that child has finished.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * 等待按压结束并发出对应的交互，然后清理 pending 引用
 */
private suspend fun awaitAndEmit(
    repository: ScaleRecordRepository,
    pressPosition: Offset,
    collector: MutableInteractionSource,
    context: SaveScaleRecordStepUseCase
) = coroutineScope {
    val pressJob = launch {
        val press = PressInteraction.Press(pressPosition)
        collector.emit(press)
        context.pending = press
    }
    val saveSuccess = repository.awaitResult()
    // The child can still be pending, for example when awaitResult returns before it has run. In
    // that case a failed save emits nothing at all.
    if (pressJob.isActive) {
        // 按压尚未发出：取消后按需补发按压和释放
        pressJob.cancelAndJoin()
        if (saveSuccess) {
            val press = PressInteraction.Press(pressPosition)
            val release = PressInteraction.Release(press)
            collector.emit(press)
            collector.emit(release)
        }
    } else {
        // 按压已发出：根据结果发出释放或取消
        context.pending?.let { press ->
            val end = if (saveSuccess) {
                PressInteraction.Release(press)
            } else {
                PressInteraction.Cancel(press)
            }
            collector.emit(end)
        }
    }
    // 清理 pending 引用
    context.pending = null
}
