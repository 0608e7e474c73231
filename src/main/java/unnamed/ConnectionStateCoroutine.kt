/*
 * Forwards connection states to the owner's listener as a change, a failure or the raw state, and
 * does nothing when no listener is set.
 */
package unnamed

internal suspend fun ConnectionOwner.notifyConnection(state: ConnectionState) {
    val co = listener ?: return
    co.emit(ConnectionChanged(state))
}

internal suspend fun ConnectionOwner.notifyConnectionDirect(new: ConnectionState) {
    val co = listener ?: return
    co.emit(new)
}

internal suspend fun ConnectionOwner.notifyConnectionError(state: ConnectionState) {
    val co = listener ?: return
    co.emit(ConnectionFailed(state))
}
