/*
 * Holds result states in a MutableStateFlow that starts either as an IntArray of the given size or
 * as an uninitialized marker. Readers collect the flow or read its value as a ResultHolder.
 * Writers go through tryUpdate, which decides whether a new state may replace the current one.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

public class ValueHolder {

    public val state: MutableStateFlow<Any>

    public constructor(size: Int) {
        state = MutableStateFlow<Any>(IntArray(size))
    }

    public constructor() {
        state = MutableStateFlow<Any>(StateConstants.UNINITIALIZED)
    }

    public suspend fun collect(collector: FlowCollector<Any>) {
        state.collect(collector)
    }

    public fun currentState(): ResultHolder {
        return state.value as ResultHolder
    }

    /**
     * Replaces a failed or uninitialized state, or a successful one with a lower version;
     * a final state is kept.
     */
    public fun tryUpdate(newState: ResultHolder) {
        // update re-runs this lambda when another thread changes the value first. For example, a
        // current success with version 3 is kept against a new state with version 3, but is
        // replaced by one with version 4.
        state.update { value ->
            when (val current = value as ResultHolder) {
                is FailureResult, StateConstants.UNINITIALIZED -> newState
                is SuccessResult -> if (newState.version > current.version) newState else current
                is FinalResult -> current
                is UnexpectedState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
