/*
 * Holds two DataStoreCore reads. One loads data and version, rewriting the data if it is found
 * corrupted. The other applies a transform on a given context and writes only a changed, unmutated
 * result.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

// 读取数据和版本；数据损坏时重新写入并取写入后的版本
suspend fun readWithRecovery(store: DataStoreCore, data: Ref.ObjectRef<Any?>, version: Ref.IntRef) {
    try {
        data.element = store.readData()
        version.element = store.versionCounter().getVersion()
    } catch (e: CorruptedDataException) {
        // readData threw, so data.element keeps its previous value; that value is rewritten and
        // writeData's return becomes the version.
        version.element = store.writeData(data.element, true)
    }
}

// 在 context 中变换当前数据，有变化时写回
suspend fun updateData(store: DataStoreCore, context: CoroutineContext, transform: suspend (Any?) -> Any?): Any? {
    val snapshot = store.readSnapshot(true)
    val newData = withContext(context) {
        transform(snapshot.value)
    }
    val current = snapshot.value
    // Compares with the hash recorded at snapshot time to detect in-place mutation by transform; a
    // null value counts as hash 0.
    if ((current?.hashCode() ?: 0) == snapshot.valueHash) {
        // A result equal to the snapshot skips the write but is still returned.
        if (snapshot.value != newData) {
            store.writeData(newData, true)
        }
        return newData
    }
    error("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
}
