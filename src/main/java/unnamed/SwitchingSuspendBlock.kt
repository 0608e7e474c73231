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
     * Preferences value, or the cast throws; other indices are DataStore's own, moved to
     * SwitchingSuspendBlockLibraryCases.kt.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // A key absent from Preferences yields null, and that null is still forwarded.
            0 -> delegate.emit((value as Preferences)[CoroutineScopeHolder.firstPreferenceKey])
            1 -> delegate.emit((value as Preferences)[CoroutineScopeHolder.secondPreferenceKey])
            2 -> delegate.emit((value as Preferences)[CoroutineScopeHolder.thirdPreferenceKey])
            3 -> delegate.emit((value as Preferences)[CoroutineScopeHolder.fourthPreferenceKey])
        }
    }
}
