/*
 * Unwraps a stream of ts2 states for delegate. A j92 rethrows its stored b, so the collector
 * fails. An a10 forwards its b downstream. Every other state goes to IllegalStateReporter instead
 * of being emitted.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The DataStore case R8 merged into SwitchingSuspendBlock (indices other than 0–3: DataStoreImpl's
 * `data` unwrapping its internal State), moved here word for word and kept out of the build: no job
 * builds it and its State classes are internal to DataStore.
 */
class SwitchingSuspendBlockLibraryCases(val delegate: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when {
            else -> {
                // The cast throws ClassCastException for any value that is not a ts2, null
                // included, before any branch is chosen.
                when (val state = value as ts2) {
                    // 读取失败：直接抛出
                    is j92 -> throw state.b
                    // 正常结果：取值后转发
                    is a10 -> delegate.emit(state.b)
                    // 其余状态不应出现在这里
                    is rf0, is o63, is qq1 -> IllegalStateReporter.reportIllegalState(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                    else -> IllegalStateReporter.reportUnexpectedState()
                }
            }
        }
    }
}
