/*
 * Routes each emitted value by variant, reading its four untyped slots differently per branch: 0
 * relaunches a transform job, 1 starts or stops an input session, 2 folds interaction events into
 * indication flags, and other values emit the keys whose versions changed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 按 [variant] 分别处理的收集器：取消并重启子任务、开关输入会话、统计交互状态、收集发生变化的表名。
 */
class ChangeTrackingFlow(
    private val state: Any?,
    private val keys: Any?,
    private val upstream: Any?,
    private val downstream: Any?,
    private val variant: Int
) : ValueCollector {

  /**
   * Stores indices in the upstream slot, where collectChangedKeys reads them back as IntArray.
   */
  constructor(state: RepositoryRef, downstream: ValueCollector, keys: Array<String>, indices: IntArray) :
      this(state, keys, indices, downstream, 3)

  suspend fun collectChangedKeys(changed: IntArray) {
    @Suppress("UNCHECKED_CAST")
    val names = keys as Array<String>
    val collector = downstream as ValueCollector
    val ref = state as RepositoryRef
    if (ref.value == null) {
      // 首次收集时所有表名都算作变化
      collector.emit(names.toSet())
    } else {
      val indices = upstream as IntArray
      val cs = ArrayList<String>()
      for ((i, key) in names.withIndex()) {
        val previous = checkNotNull(ref.value) as IntArray
        val index = indices[i]
        // For example, with indices [2], previous [0,0,5] and changed [0,0,6], the key is
        // collected because slot 2 went from 5 to 6.
        if (previous[index] != changed[index]) {
          cs.add(key)
        }
      }
      if (cs.isNotEmpty()) {
        collector.emit(cs.toSet())
      }
    }
    // The new array becomes the baseline for the next call, including the first.
    ref.value = changed
  }

  override suspend fun emit(value: Any?) {
    when (variant) {
      0 -> {
        val ref = state as RepositoryRef
        val previous = ref.value as Job?
        if (previous != null) {
          previous.cancel(FlowCancellationException("Child of the scoped flow was cancelled", 0))
          // Joining lets the cancelled job finish before the replacement is launched into the same
          // ref.
          previous.join()
        }
        ref.value = (keys as CoroutineScope).launch {
          (upstream as TransformingFlow).transform(downstream as ValueCollector, value)
        }
      }
      1 -> {
        val enabled = value as Boolean
        val current = upstream as InputValue
        val inputState = state as InputState
        // A session starts only when enabled and ready; otherwise it stops.
        if (enabled && inputState.isReady()) {
          InputSessions.start(keys as InputService, inputState, current.content(), downstream as InputOptions, current.mapping)
        } else {
          InputSessions.stop(inputState)
        }
      }
      2 -> {
        val event = value as InteractionEvent
        val focusCount = upstream as IntCounter
        val hoverCount = keys as IntCounter
        val pressCount = state as IntCounter
        when (event) {
          is PressEvent -> pressCount.value++
          is ReleaseEvent -> pressCount.value--
          is PressCancelEvent -> pressCount.value--
          is HoverEnterEvent -> hoverCount.value++
          is HoverExitEvent -> hoverCount.value--
          is FocusEvent -> focusCount.value++
          is UnfocusEvent -> focusCount.value--
        }
        // Each flag is true while its counter is positive, so two presses and one release leave
        // pressed true.
        val pressed = pressCount.value > 0
        val hovered = hoverCount.value > 0
        val focused = focusCount.value > 0
        val indication = downstream as IndicationState
        var changed = false
        if (indication.isPressed != pressed) {
          indication.isPressed = pressed
          changed = true
        }
        if (indication.isHovered != hovered) {
          indication.isHovered = hovered
          changed = true
        }
        if (indication.isFocused != focused) {
          indication.isFocused = focused
          changed = true
        }
        // Drawing is invalidated only when at least one flag changed.
        if (changed) {
          DrawInvalidator.invalidate(indication)
        }
      }
      else -> collectChangedKeys(value as IntArray)
    }
  }
}
