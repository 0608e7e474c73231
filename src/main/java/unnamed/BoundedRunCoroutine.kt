/*
 * Runs one bounded animation for an AnimatedValue. It stores the converted input as the owner's
 * velocity, publishes the target and a running flag, and drives a separate MotionState through
 * Motions.animate with a MotionFrameBlock. That MotionState and an end reason are returned.
 * AnimatedValue.finish runs on normal completion and on cancellation.
 */
package unnamed

import java.util.concurrent.CancellationException

class BoundedRunCoroutine(
    private val owner: AnimatedValue,
    private val input: Any?,
    private val spec: TargetedMotion,
    private val timeoutMillis: Long,
    private val next: (Any?) -> Unit,
) {
    suspend operator fun invoke(): MotionResult {
        try {
            val initialization = owner.converter.toVector.invoke(input) as MotionVector
            owner.state.velocity = initialization

            val jobGroup = spec.target
            owner.targetState.setValue(jobGroup)
            owner.runningState.setValue(true)

            // The animation works on controlScope, built from the owner state's current value,
            // velocity, last frame time and running token.
            val ownerScope = owner.state
            val data = ownerScope.valueState.getValue()
            val config = VectorUtils.copy(ownerScope.velocity)
            val control = ownerScope.lastFrameTime
            val token = ownerScope.running

            val controlScope =
                MotionState(ownerScope.converter, data, config, control, Long.MIN_VALUE, token)

            val flag = FlagRef()
            val manager = MotionFrameBlock(owner, controlScope, next, flag, 0)

            Motions.animate(controlScope, spec, timeoutMillis, manager)

            val safeFlag = flag
            // The FlagRef is shared with the frame block, so a true value after the run means
            // BoundReached and false means Finished.
            val result = if (safeFlag.value) {
                EndReason.BoundReached
            } else {
                EndReason.Finished
            }

            AnimatedValue.finish(owner)
            return MotionResult(controlScope, 3, result)
        } catch (e: CancellationException) {
            // Cancellation still finishes the owner, and the exception is rethrown so cancellation
            // keeps propagating.
            AnimatedValue.finish(owner)
            throw e
        }
    }
}
