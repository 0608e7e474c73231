/*
 * Hands a PressStartTask to yi1.B, calls st.f(), then hands a PressReleaseTask carrying that
 * result. Both tasks share state and target.
 */
package unnamed

class LaunchAfterFlowLambda(
    val scope : a00,
    val state: bp1,
    val target: co1,
) : suspend (h42, ns1) -> Unit {


    override suspend operator fun invoke(st: h42, offset: ns1) {
        yi1.B(scope, null, PressStartTask(state, offset.a, target, null, 6), 3)
        val show = st.f()
        yi1.B(scope, null, PressReleaseTask(state, show, target, null), 3)
    }
}
