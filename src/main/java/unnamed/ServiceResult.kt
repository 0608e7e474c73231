package unnamed

/** What [NetworkClient.safeCall] answers when the call returns: its value, which may be null. */
data class ServiceSuccess(val data: Any?)

/** What [NetworkClient.safeCall] answers when the call throws: the message and the cause. */
class ServiceException(override val message: String, cause: Throwable?) : Exception(message, cause)
