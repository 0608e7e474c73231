/*
 * Consumes a channel by making one yi1.B call per received value, preferring a newer value already
 * queued, and runs blocks under a recorded owner. Both runners put their owner into the mutator's
 * compare-and-set reference, call lock.g(), run the block, and in finally clear the owner only
 * while it is still theirs before calling lock.b(null). runExclusiveWithCheck also passes the
 * owner it displaces a bq built from "Mutation interrupted". loadScoped wraps its target and
 * passes it, with a block built around it, to bj.t.
 */
package unnamed

import java.util.concurrent.CancellationException

// Moved word for word from LoginFlowCoroutine.kt: copies of library coroutines R8 had merged
// into it (a Compose channel consumer, foundation's MutatorMutex.mutate twice, the
// detectTapGestures body); no job of the app reaches them.
class LoginFlowCoroutineLibraryCases {

    /**
     * Loops for as long as iterator.b() returns true, taking each value with iterator.c(). Each
     * value leads to one yi1.B call on scope that carries the same handler and both states.
     */
    suspend fun emitEach(channel: jp, scope: a00, firstState: bp1<*>, secondState: bp1<*>, handler: qb) {
        val iterator = channel.iterator()
        while (iterator.b()) {
            val next = iterator.c()
            // 通道里若已有更新的值，就改用最新的那个
            val polled = channel.k()
            // A tp result counts as no newer value, so next is used.
            val latest = if (polled is tp) null else polled
            yi1.B(scope, null, i8(latest ?: next, handler, firstState, secondState, null, 1), 3)
        }
    }


    suspend fun runExclusive(mutator: ip1, scope: a00, block: al0): Any? {
        // The cast to wx0 throws ClassCastException if the lookup yields any other type, and
        // newMutator holds this wx0.
        val job = scope.r().F(ws0.v) as wx0
        val newMutator = gp1(ep1.Default, job)
        // Ownership is installed before waiting for the lock.
        ip1.a(mutator, newMutator)
        val lock = mutator.b
        lock.g()
        try {
            return block.invoke()
        } finally {
            val ownerRef = mutator.a
            // Clear ownership only while it is still ours. If another mutator has replaced it,
            // leave theirs in place.
            while (true) {
                if (ownerRef.compareAndSet(newMutator, null)) {
                    break
                }
                if (ownerRef.get() !== newMutator) {
                    break
                }
            }
            // The lock is released only after ownership has been cleared.
            lock.b(null)
        }
    }


    suspend fun runExclusiveWithCheck(mutator: jp1, scope: a00, block: al0): Any? {
        val job = scope.r().F(ws0.v) as wx0
        val newMutator = hp1(job)
        val ownerRef = mutator.a
        // The outer pass reads the owner and the inner loop retries the swap. Example: the owner
        // is A and the swap fails because B has replaced A, so get() is B, the inner loop exits,
        // and the outer loop reads B and tries again.
        outer@ while (true) {
            val current = ownerRef.get()
            if (current != null && fp1.Default.compareTo(fp1.Default) < 0) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // Retry the swap while the owner is unchanged. If it changed, re-read it in the outer
            // loop.
            do {
                if (ownerRef.compareAndSet(current, newMutator)) {
                    // The displaced owner is interrupted before this call waits on the lock.
                    current?.a?.g(bq("Mutation interrupted", 1))
                    break@outer
                }
            } while (ownerRef.get() === current)
        }
        val lock = mutator.b
        lock.g()
        try {
            return block.invoke()
        } finally {
            while (true) {
                if (ownerRef.compareAndSet(newMutator, null)) {
                    break
                }
                if (ownerRef.get() !== newMutator) {
                    break
                }
            }
            lock.b(null)
        }
    }


    /**
     * Builds no state of its own: h42 wraps target, mw2 captures scope, handler, the three actions
     * and the wrapped target, and bj.t receives target with that block.
     */
    suspend fun loadScoped(target: w12, scope: a00, handler: fl0, firstAction: al0, secondAction: al0, thirdAction: al0) {
        val wrapped = h42(target)
        val block = mw2(scope, handler, firstAction, secondAction, thirdAction, wrapped, null)
        bj.t(target, block)
    }
}
