/*
 * Two suspend steps that both read value: syncOrder uses it as the key of an order lookup run
 * through OrderRepositoryCoroutine on IO and stores the resulting entity in the owner's order
 * state, and disposeStep uses it as a total wait in milliseconds before failing any continuation
 * held by a TimeoutAwaiter with AwaitTimeoutException.
 */
package unnamed

/*
 * Cases R8 merged into ConfigRequestCoroutine, moved here word for word and kept out of the build:
 * kinds 0, 4 and 5 are library lambdas (a Compose channel receiver, Animatable<Offset>.animateTo,
 * the pointer-input timeout) that no job of the app reaches; kind 3 loads an order into
 * OrderSyncOwner and waits for its `repository`/`order` and OrderRepositoryCoroutine (issue 8).
 *
 *     when (kind) {
            0 -> (target as ValueDispatcher).receiver.receive(value)
            3 -> syncOrder(target as OrderSyncOwner)
            4 -> (target as OffsetAnimator).animateTo(
                // value holds a packed offset: x in the high 32 bits, y in the low 32 bits
                Offset(Float.fromBits((value ushr 32).toInt()), Float.fromBits(value.toInt())),
                AnimationSpecs.offsetSpec,
            )
            else -> disposeStep(target as TimeoutAwaiter)
     *     }
 */
    private suspend fun syncOrder(owner: OrderSyncOwner) {
        val repository = owner.repository
        // The lookup runs on IO. A result that is not an OrderEntity fails the cast with
        // ClassCastException.
        val entity = withContext(Dispatchers.IO, OrderRepositoryCoroutine(repository, value, 0)) as OrderEntity
        // The state is written only after withContext returns, so a failed lookup or a failed cast
        // leaves the previous order in place.
        owner.order.value = entity
    }

    private suspend fun disposeStep(awaiter: TimeoutAwaiter) {
        // Waits value milliseconds in total, split into two delays; for example, value 1000 waits
        // 992 and then 8. If value is below 8, the first delay gets a non-positive time and
        // returns at once.
        delay(value - 8L)
        delay(8L)
        // Fails the waiting continuation, if any, with a timeout
        val continuation = awaiter.continuation
        // Resuming with a failure makes the waiter's suspended call throw AwaitTimeoutException
        // instead of returning.
        continuation?.resumeWith(Result.failure(AwaitTimeoutException(value)))
    }
