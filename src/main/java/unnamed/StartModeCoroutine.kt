/*
 * Runs a block on the raw connection, either directly or inside a deferred (read-only) or
 * immediate (write) transaction; writes sync the invalidation tracker before the outermost
 * transaction and start an async refresh once it closes.
 */
package unnamed

internal suspend fun <R> TransactionRunner.startWithMode(
    transactional: Boolean,
    readOnly: Boolean,
    database: Database,
    block: (Any?) -> R
): R {
    if (!transactional) return block((this as RawConnectionHolder).rawConnection())
    val type = if (readOnly) TransactionType.DEFERRED else TransactionType.IMMEDIATE
    // Writers sync the invalidation tracker before opening the outermost transaction.
    if (!readOnly && !inTransaction()) {
        database.invalidationTracker().engine.sync()
    }
    val result = withTransaction(type) { block((this as RawConnectionHolder).rawConnection()) }
    if (readOnly) return result
    if (!inTransaction()) {
        val tracker = database.invalidationTracker()
        tracker.engine.refreshAsync(tracker.beforeRefresh, tracker.afterRefresh)
    }
    return result
}
