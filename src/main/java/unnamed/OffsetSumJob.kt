/*
 * Passes an offset through nested pre-dispatch, the source's own perform step and post-dispatch,
 * and returns the total consumed by all three stages.
 */
package unnamed

internal class OffsetSumJob(
    private val animationSource: AnimationSource
) {

    suspend fun run(offsetValue: PackedVector): PackedVector {
        val preConsumed = animationSource.nestedDispatcher.dispatchPre(offsetValue)
        val available = offsetValue - preConsumed
        val left = animationSource.perform(available)
        val postConsumed = animationSource.nestedDispatcher.dispatchPost(available - left, left)
        return offsetValue - (left - postConsumed)
    }
}
