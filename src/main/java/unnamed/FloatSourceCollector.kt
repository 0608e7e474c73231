/*
 * Runs one of two suspend tasks, chosen by which constructor built the object and recorded in
 * kind. With the three-argument constructor (kind 0), run animates the holder's Animator to the
 * stored float using the MotionSpec and then returns. With the LayoutNode constructor (kind 1),
 * run loops and hands a FloatSourceCollectorValue to the frame clock once per frame while the
 * scope stays active.
 */
package unnamed

import kotlin.coroutines.coroutineContext

internal class FloatSourceCollector {
    private var sourceState: Any? = null
    private val sourceParam: Any
    private var floatValue: Float = 0f
    private val kind: Int

    constructor(layoutNode: LayoutNode) {
        this.kind = 1
        this.sourceParam = layoutNode
    }

    constructor(sourceState: AnimationHolder, floatValue: Float, sourceParam: MotionSpec) {
        this.kind = 0
        this.sourceState = sourceState
        this.floatValue = floatValue
        this.sourceParam = sourceParam
    }

    suspend fun run(scope: CoroutineScopeRef) {
        if (kind == 0) {
            val state = this.sourceState as AnimationHolder
            val value = this.floatValue
            val callback = this.sourceParam as MotionSpec
            val sourceFlow = state.animation as Animator
            sourceFlow.animateTo(value, callback)
            return
        }

        // The duration scale is read once before the loop, so every frame in this run uses the
        // same value.
        val scale = durationScaleOf(scope.coroutineContext)
        while (isScopeActive(scope)) {
            val frameSource = this.sourceParam as LayoutNode
            val value = FloatSourceCollectorValue(frameSource, scale)
            frameClockOf(coroutineContext).withFrame(value)
        }
    }
}
