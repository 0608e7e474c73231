/*
 * Coroutine body for a LatestTransformFlow whose mode is fixed by the chosen constructor. The
 * two-argument constructor gives mode 1 with a null value, and the three-argument one gives mode
 * 0.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class EmitCoroutine private constructor(
    private val mode: Int,
    private val owner: LatestTransformFlow,
    private val target: ValueCollector,
    private val value: Any?,
) {
    constructor(owner: LatestTransformFlow, target: ValueCollector) : this(1, owner, target, null)

    constructor(owner: LatestTransformFlow, target: ValueCollector, value: Any?) : this(0, owner, target, value)

    // Mode 0 hands one value to the owner's transform; mode 1 collects the owner's upstream flow.
    suspend operator fun invoke(scope: CoroutineScope) {
        if (mode == 0) {
            owner.transform(target, value)
        } else {
            // previous starts at 0 and is shared by the ChangeTrackingFlow collector across every
            // upstream emission.
            val previous = ValueRef(0)
            owner.upstream.collect(
                ChangeTrackingFlow(previous, scope, owner, target, 0)
            )
        }
    }
}
