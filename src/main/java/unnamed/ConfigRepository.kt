package unnamed

import com.vellerix.sample.model.SampleConfigResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The canteen configuration from the shop server (getInfoScale). */
class ConfigRepository(@JvmField val service: OrderApi = ApiRepository().service) {
    /** The body is ConfigRequestCoroutine's kind 1, run on IO. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchConfig(fk: Long): Result<SampleConfigResponse> =
        withContext(Dispatchers.IO, ConfigRequestCoroutine(this, fk, 1)) as Result<SampleConfigResponse>
}
