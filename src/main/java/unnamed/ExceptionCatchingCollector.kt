package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Runs the completion action after the upstream flow finishes, passing the failure if it threw.
class ExceptionCatchingCollector(
    val parent: n10,              // upstream
    val forwardCall: l10,      // completion action
) : qg0 {

    override suspend fun a(collector: rg0) {
        try {
            parent.a(collector)
        } catch (e: Throwable) {
            // The completion action runs with the failure before it is rethrown, so the caller
            // still sees the exception.
            di1.g(o13(e), forwardCall, e)
            throw e
        }
        val safeCollector = ah2(collector, coroutineContext)
        try {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                forwardCall.e(safeCollector, null, continuation)
            }
        } finally {
            // The finally block runs even if the action throws.
            safeCollector.releaseIntercepted()
        }
    }
}
