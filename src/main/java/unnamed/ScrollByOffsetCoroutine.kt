package unnamed

import androidx.compose.ui.geometry.Offset

/**
 * Runs the target's offset action with a vertical delta and returns the y of the offset it yields.
 */
class ScrollByOffsetCoroutine(
    @JvmField val target: ScrollTarget,
) : suspend (Float) -> Float {

    override suspend fun invoke(delta: Float): Float {

        val config = target.node.config

        // A node without a scrollByOffset action throws IllegalStateException.
        val action = config.values.get(SemanticsActionKeys.scrollByOffset) as (suspend (Offset) -> Offset)?
            ?: throw IllegalStateException("Required value was null.")

        // Throws when the node has no vertical scroll range
        target.node.config.require(SemanticsPropertyKeys.verticalScrollRange) as ScrollRange

        // The delta goes only on y; for example, delta 40 passes Offset(0, 40) and the y of the
        // returned offset comes back.
        return action(Offset(0f, delta)).y

    }

}
