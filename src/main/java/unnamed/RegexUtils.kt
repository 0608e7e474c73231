package unnamed

import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.ViewModelStoreOwner
import com.vellerix.sample.R
import okio.Buffer
import java.io.EOFException
import java.util.regex.Matcher
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Provides [contentColor] and [style], merged into the current text style, to [content].
 */
@Composable
public fun ProvideContentColorAndStyle(
    contentColor: Color,
    style: TextStyle,
    content: @Composable () -> Unit
) {
    // Fields set in style override those of the current text style, and unset fields keep the
    // current values.
    val mergedStyle = TextLocals.textStyle.current.merge(style)
    CompositionLocalProvider(
        ContentColorLocals.contentColor provides contentColor,
        TextLocals.textStyle provides mergedStyle,
        content = content
    )
}

/**
 * find(index) resets the matcher before searching from index. It throws when index is outside the
 * input.
 */
public fun Matcher.matchAt(index: Int, `input`: CharSequence): MatcherMatch? {
    return if (find(index)) MatcherMatch(this, input) else null
}

/**
 * Returns the index of [element] in this sorted array, or `-(insertion point + 1)` if it is not found.
 */
internal fun LongArray.binarySearchLongs(
    element: Long
): Int {
    // Example: searching for 4 in [1, 3, 5] ends with low = 2 and returns -3. An empty array
    // returns -1.
    var low = 0
    var high = lastIndex

    while (low <= high) {
        val mid = (low + high).ushr(1) // safe from overflows
        val midVal = this[mid]
        val cmp = element.compareTo(midVal)

        if (cmp > 0)
            low = mid + 1
        else if (cmp < 0)
            high = mid - 1
        else
            return mid // key found
    }
    return -(low + 1)  // key not found
}

/**
 * When [resolve] is set, replaces a class element that has a type with a named element
 * carrying the type's name; otherwise returns [value] unchanged.
 */
public fun resolveElement(value: Any, resolve: Boolean): Any {
    if (resolve) {
        // When resolve is true, a value that is not an Element fails this cast.
        val element = value as Element
        if (element is ClassElement) {
            val type = element.type
            if (type != null) {
                val name = TypeNames.of(type.target()).name()
                return NamedElement(name)
            }
        }
    }
    return value
}

/**
 * Returns the index of the next '\n' at or after startIndex, or length if there is none.
 */
internal fun CharSequence.lineEndIndex(startIndex: Int): Int {
    var index = startIndex
    while (index < length) {
        if (get(index) == '\n') return index
        index++
    }
    return length
}

/**
 * Returns the index just after the closest '\n' before startIndex, or 0. In "ab\ncd", startIndex 4
 * gives 3.
 */
internal fun CharSequence.lineStartIndex(startIndex: Int): Int {
    var index = startIndex
    while (index > 0) {
        if (get(index - 1) == '\n') return index
        index--
    }
    return 0
}

/**
 * Walks up the view tree and returns the first view model store owner set as a view tag,
 * or `null` if there isn't one.
 */
public fun View.findViewModelStoreOwner(
): ViewModelStoreOwner? {
    var currentView: View? = this
    while (currentView != null) {
        val viewModelStoreOwner = currentView.getTag(R.id.view_tree_view_model_store_owner)
            as? ViewModelStoreOwner
        if (viewModelStoreOwner != null) {
            return viewModelStoreOwner
        }
        currentView = (ViewTreeParents.parentOf(currentView) as? View)
    }
    return null
}

/**
 * changes() reports the rows modified by the most recent INSERT, UPDATE or DELETE on this
 * connection.
 */
public fun SqliteDatabase.changesCount(): Int {
    prepare("SELECT changes()").use {
        it.next()
        return it.getLong(0).toInt()
    }
}

/**
 * Returns true if the first 64 bytes look like printable characters like `a`, `Z`, `0`, `!`
 * and newlines, and false if they hold other control characters.
 *
 * This considers whitespace like `\t` and `\n` to be printable.
 */
public fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        val buffer = this
        // copyTo leaves this buffer unread. At most 16 code points of the 64-byte copy are
        // checked, and an empty buffer returns true.
        val cnt = if (this.size <= 64L) this.size else 64L
        buffer.copyTo(prefix, 0, cnt)
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (_: EOFException) {
        return false // Truncated UTF-8 sequence.
    }
}

/**
 * Reports the on-screen rectangle of the cursor to the input session while the field has focus.
 */
public fun reportFocusedRect(
    value: FieldValue,
    params: TextParams,
    layout: TextLayout,
    position: LayoutPosition,
    session: InputSession,
    hasFocus: Boolean,
    offsetMap: OffsetMap
) {
    if (hasFocus) {
        val offset = offsetMap.toTransformed(TextRanges.end(value.selection))
        // At the end of the text, the box of the last character stands in for the cursor.
        val box: Rect = if (offset < layout.input.text.value.length) {
            layout.boundingBox(offset)
        } else if (offset != 0) {
            layout.boundingBox(offset - 1)
        } else {
            // Empty text: use the height of one line in the default style
            val size = DefaultTextSize.compute(params.style, params.density, params.fontResolver)
            Rect(0.0f, 0.0f, 1.0f, size.height.toFloat())
        }
        val topLeft = position.toRoot(Offset(box.left, box.top))
        val rect = Rect(
            Offset(topLeft.x, topLeft.y),
            Size(box.right - box.left, box.bottom - box.top)
        )
        // This skips the report once another session has replaced this one.
        if (session.service.currentSession.get() == session) {
            session.platform.notifyFocusedRect(rect)
        }
    }
}

/**
 * Schedules the timeout of [job] and starts [block] in it without dispatching.
 */
public fun startWithTimeout(job: TimeoutJob, block: suspend TimeoutJob.() -> Any?): Any? {
    // The timeout is scheduled before block starts, so a block that never suspends is still
    // covered. Completion disposes the handle, which stops the timer.
    val handle = CommonUtils.delayOf(job.continuation.context)
        .invokeOnTimeout(job.timeMillis, job, job.context)
    JobUtils.invokeOnCompletion(job, true, DisposeHandler(0, handle))
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(job, job)
    } catch (e: Throwable) {
        FailedState(e, false)
    }
    // When block suspends, its result arrives later through the job's continuation.
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = job.completeOnce(result)
    if (state === CoroutineStates.WAITING_FOR_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    // When this job's own timeout cancelled it, block's own result or failure is used instead of
    // the cancellation.
    if (state is FailedState) {
        val cause = state.cause
        // Only this job's own timeout is ignored here
        if (cause !is TimeoutCancelled || cause.coroutine !== job) {
            throw cause
        }
        if (result is FailedState) {
            throw result.cause
        }
        return result
    }
    return CoroutineStates.unbox(state)
}

public fun PointerEventHolder.withMotionEvent(
    offset: Offset,
    block: (MotionEvent) -> Unit,
    cancel: Boolean
) {
    val event = motionEvent
    requireNotNull(event) { "The PointerEvent receiver cannot have a null MotionEvent." }
    val action = event.action
    if (cancel) {
        event.action = MotionEvent.ACTION_CANCEL
    }
    // The event moves into local coordinates for block and is moved back afterwards, so the caller
    // sees the event it passed in.
    event.offsetLocation(-offset.x, -offset.y)
    block(event)
    event.offsetLocation(offset.x, offset.y)
    event.action = action
}

public fun LayoutPosition.windowBounds(): Rect {
    val bounds = CommonUtils.boundsOf(this, true)
    val topLeft = toWindow(bounds.topLeft)
    val bottomRight = toWindow(Offset(bounds.right, bounds.bottom))
    return Rect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y)
}

/**
 * Runs [block] and fails once [timeout], rounded up to whole milliseconds, has passed.
 */
public suspend fun runWithTimeout(timeout: Duration, block: suspend TimeoutJob.() -> Any?): Any? {
    // Rounding up: 1.5 ms is 1,500,000 ns plus 999,999 ns, which gives 2 ms; 1 ns gives 1 ms. A
    // zero or negative timeout throws without running block.
    val timeMillis = if (timeout.isPositive()) {
        (timeout + 999_999L.toDuration(DurationUnit.NANOSECONDS)).inWholeMilliseconds
    } else {
        0L
    }
    if (timeMillis <= 0L) {
        throw TimeoutCancelled("Timed out immediately", null)
    }
    return suspendCoroutineUninterceptedOrReturn { continuation ->
        startWithTimeout(TimeoutJob(timeMillis, continuation), block)
    }
}

/**
 * Runs [block] and returns null instead of failing once [timeMillis] have passed.
 */
public suspend fun runWithTimeoutOrNull(timeMillis: Long, block: suspend TimeoutJob.() -> Any?): Any? {
    // A zero or negative timeout returns null without running block.
    if (timeMillis <= 0L) {
        return null
    }
    var job: TimeoutJob? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val timeoutJob = TimeoutJob(timeMillis, continuation)
            job = timeoutJob
            startWithTimeout(timeoutJob, block)
        }
    } catch (e: TimeoutCancelled) {
        // Only this job's timeout becomes null; timeouts of other, nested jobs keep propagating.
        if (e.coroutine !== job) {
            throw e
        }
        return null
    }
}
