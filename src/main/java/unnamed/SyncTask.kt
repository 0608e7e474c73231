/*
 * Runs the step selected by sequence: a network sync or the first-screen load.
 */
package unnamed

private suspend fun <R> syncTask(
    mvm: SyncVM<R>,
    sequence: Sequence
) {
    when (sequence) {
        Sequence.NET_WORK -> mvm.model.network.sync()// net work
        Sequence.FIRST_SCREEN -> mvm.model.firstScreen.load()// `FIRST_SCREEN`
    }
}
