/*
 * Runs block.f(receiver) under mutatorMutex on behalf of owner's Job. A gp1 is built from priority
 * and that job, handed to ip1.a, and then lock.g() is called before the block runs. On the way
 * out, whether block returns or throws, the slot in mutatorMutex.a is cleared first and
 * lock.b(null) is called second.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Moved word for word from UserSwitchCoroutine.kt: a copy of Compose's MutatorMutex.mutateWith
// that R8 had merged there; no job of the app reaches it.

suspend fun runGuarded(
    owner: CoroutineScope,
    priority: ep1,
    mutatorMutex: ip1,
    block: u,
    receiver: n30
): Any? {
    // Throws if owner's context carries no Job.
    val job = owner.coroutineContext[Job]!!
    val mutator = gp1(priority, job)
    ip1.a(mutatorMutex, mutator)
    val lock = mutatorMutex.b
    lock.g()
    try {
        try {
            return block.f(receiver)
        } finally {
            // done, zero it as long as we're the active job
            val current = mutatorMutex.a
            // Retries only while the slot still holds this mutator. If another mutator has
            // replaced it, the slot is left as is.
            while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                // if we failed to set to null and we are still the active one, re-do the cas
            }
        }
    } finally {
        // Runs after the slot is cleared, whether block returned or threw.
        lock.b(null)
    }
}
