/*
 * Builds one Retrofit instance per repository from the current base URL and exposes the login and
 * order services created from it. Its helpers serialize each request to JSON before calling the
 * order service.
 */
package unnamed

import com.vellerix.sample.model.BatchAddOrderData
import com.vellerix.sample.model.DisposeRequest

/**
 * The shop server's services, built by NetworkClient for ApiConfig.baseUrl. Callers pass the
 * defaults mask R8 left at their call sites (`ApiRepository(18)`); every service takes its default.
 */
class ApiRepository(@Suppress("UNUSED_PARAMETER") defaults: Int = 0) {
    /**
     * baseUrl is read at construction, so each repository keeps the address that was set before it
     * was made.
     */
    private val retrofit = NetworkClient.createRetrofit(ApiConfig.baseUrl)

    @JvmField
    val api: LoginApi = retrofit.create(LoginApi::class.java)

    @JvmField
    val service: OrderApi = retrofit.create(OrderApi::class.java)

    /** Posts one batch upload; answers ServiceSuccess(BatchAddOrderResponse) or ServiceException. */
    suspend fun upload(data: BatchAddOrderData): Any =
        NetworkClient.safeCall { service.batchAddOrder(NetworkClient.toJson(data)) }
}

/** A call on [repository] that [kind] picks: 6 posts a dispose record. */
class RepositoryCallCoroutine(
    @JvmField val repository: ApiRepository,
    @JvmField val request: Any,
    @JvmField val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        // Any kind other than 6 throws IllegalArgumentException naming that kind.
        6 -> repository.service.dispose(NetworkClient.toJson(request as DisposeRequest))
        else -> throw IllegalArgumentException("kind $kind")
    }
}
