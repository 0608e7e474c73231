/*
 * Suspends a coroutine until the next frame and runs onFrame with that frame's time, from one of
 * three frame sources fixed at construction. Each constructor sets kind and pairs frameSource with
 * a matching frameState, and awaitFrame casts both according to kind. Kind 0 posts to a
 * Choreographer, either directly or through a shared FrameDispatcher. Kind 1 queues a request for
 * a FrameScheduler. Kind 2 waits for its FrameLatch to open and then hands the call to another
 * AwaitFrameElement. In every branch, cancelling the coroutine removes whatever callback, request
 * or waiter it registered.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

// 在下一帧到来时执行 onFrame 的协程上下文元素，kind 区分三种帧来源
class AwaitFrameElement : CoroutineContext.Element {
    /**
     * Chooses the awaitFrame branch: 0 for Choreographer, 1 for scheduler queue, any other value
     * for a latched delegate; only the constructors set it.
     */
    val kind: Int
    val frameSource: Any
    val frameState: Any

    /**
     * Kind 0: the dispatcher's own choreographer is compared with this one to decide whether
     * frames are batched through it.
     */
    constructor(choreographer: Choreographer, dispatcher: FrameDispatcher) {
        kind = 0
        frameSource = choreographer
        frameState = dispatcher
    }

    constructor(scheduler: FrameScheduler) {
        kind = 1
        frameSource = scheduler
        // Each element owns a fresh FrameRequestQueue, so requests are never shared between
        // elements.
        frameState = FrameRequestQueue()
    }

    constructor(delegate: AwaitFrameElement) {
        kind = 2
        frameSource = delegate
        // A fresh latch per element; until it opens, every awaitFrame call waits before reaching
        // the delegate.
        frameState = FrameLatch()
    }

    suspend fun awaitFrame(onFrame: (Long) -> Any?): Any? {
        when (kind) {
            0 -> {
                val dispatcher = frameState as FrameDispatcher
                return suspendCancellableCoroutine<Any?> { continuation ->
                    val callback = FrameCallbackResumer(continuation, this, onFrame)
                    // Only when both share the same Choreographer can the callback ride on the
                    // dispatcher's single frame callback.
                    if (dispatcher.choreographer == frameSource as Choreographer) {
                        // 与调度器共用同一个 Choreographer 时，合并到调度器的帧回调里
                        synchronized(dispatcher.lock) {
                            dispatcher.frameCallbacks.add(callback)
                            // Only the first callback added while frameScheduled is false posts
                            // dispatchFrameCallback, so many waiters in one frame cause one post.
                            if (!dispatcher.frameScheduled) {
                                dispatcher.frameScheduled = true
                                dispatcher.choreographer.postFrameCallback(dispatcher.dispatchFrameCallback)
                            }
                        }
                        // Removal takes the same lock as the add, so a cancelled waiter leaves the
                        // shared list without racing a dispatch.
                        continuation.invokeOnCancellation {
                            synchronized(dispatcher.lock) {
                                dispatcher.frameCallbacks.remove(callback)
                            }
                        }
                    } else {
                        (frameSource as Choreographer).postFrameCallback(callback)
                        // A directly posted callback is withdrawn from the Choreographer on
                        // cancel, so onFrame never runs for a cancelled wait.
                        continuation.invokeOnCancellation {
                            (frameSource as Choreographer).removeFrameCallback(callback)
                        }
                    }
                }
            }
            1 -> {
                return suspendCancellableCoroutine<Any?> { continuation ->
                    val queue = frameState as FrameRequestQueue
                    val request = FrameRequest()
                    request.continuation = continuation
                    request.onFrame = onFrame
                    // The handle returned by enqueue is the only way to withdraw the request, and
                    // it is disposed on cancel.
                    val handle = queue.enqueue(request, frameSource as FrameScheduler)
                    continuation.invokeOnCancellation { handle.dispose() }
                }
            }
            else -> {
                val latch = frameState as FrameLatch
                // 等待闸门打开后再交给下一层时钟
                val open = synchronized(latch.lock) {
                    latch.isOpen
                }
                if (!open) {
                    // Suspends until something resumes this continuation from latch.awaiters;
                    // cancelling takes it back out of that list.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        synchronized(latch.lock) {
                            latch.awaiters.add(continuation)
                        }
                        continuation.invokeOnCancellation {
                            synchronized(latch.lock) {
                                latch.awaiters.remove(continuation)
                            }
                        }
                    }
                }
                // Once past the latch, the frame wait and onFrame result come entirely from the
                // delegate.
                return (frameSource as AwaitFrameElement).awaitFrame(onFrame)
            }
        }
    }

    override val key: CoroutineContext.Key<*>
        get() = frameClockKey
}
