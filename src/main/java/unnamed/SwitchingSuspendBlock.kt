package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * 按 [caseIndex] 选择转发方式的 FlowCollector：
 * 0–3 从 Preferences 中取出对应键的值再交给 [delegate]，其余情况解包状态对象。
 */
class SwitchingSuspendBlock(
    val delegate: FlowCollector<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {

    /**
     * caseIndex is fixed per instance, so every emit takes the same branch. Indices 0–3 require a
     * Preferences value and any other index requires a ts2, or the cast throws.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // A key absent from Preferences yields null, and that null is still forwarded.
            0 -> delegate.emit((value as Preferences)[CoroutineScopeHolder.firstPreferenceKey])
            1 -> delegate.emit((value as Preferences)[CoroutineScopeHolder.secondPreferenceKey])
            2 -> delegate.emit((value as Preferences)[CoroutineScopeHolder.thirdPreferenceKey])
            3 -> delegate.emit((value as Preferences)[CoroutineScopeHolder.fourthPreferenceKey])
            else -> {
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
