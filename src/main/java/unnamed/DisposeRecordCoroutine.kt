/*
 * Uploads a disposal record for the held order and updates the order once the server accepts it. A
 * type 2 DisposeRequest built from the order's ids and the captured values goes through
 * NetworkClient.safeCall; after an accepted answer an OrderRepositoryCoroutine of kind 2 runs for
 * the order's id on the IO dispatcher. Any failure is logged and ends the call without rethrowing.
 */
package unnamed

import android.util.Log
import com.vellerix.sample.model.DisposeRequest
import com.vellerix.sample.model.DisposeResponse
import com.vellerix.sample.model.bean.OrderBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DisposeRecordCoroutine(
    @JvmField val holder: OrderWithDuration,
    @JvmField val ysmc: Long,
    @JvmField val yssj: Long,
    @JvmField val ssmcid: Long,
    @JvmField val owner: OrderSyncOwner,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val order: OrderBean = holder.order
        try {
            val repository = ApiRepository(18)
            val request = DisposeRequest(
                ids = order.ids,
                ysmc = ysmc,
                yssj = yssj,
                ssmcid = ssmcid,
                type = 2
            )
            val result = NetworkClient.safeCall(RepositoryCallCoroutine(repository, request, 6))
            // Any result that isn't ServiceSuccess is cast to ServiceException; another type makes
            // the cast throw, which the catch below logs.
            if (result !is ServiceSuccess) {
                Log.e("Dispose", "销毁记录上传失败: ${(result as ServiceException).message}")
                return
            }
            // The server answers ok = 1 when it took the disposal; otherwise it stays pending for
            // the batch upload.
            val response = result.data as DisposeResponse
            if (response.ok != 1.toByte()) {
                Log.e("Dispose", "销毁记录上传失败: ${response.msg}")
                return
            }
            val orderRepository = owner.repository
            withContext(Dispatchers.IO, OrderRepositoryCoroutine(orderRepository, order.id, 2))
            // Set only after the repository step returns, so a throw there leaves the status
            // unchanged.
            order.status = 64.toByte()
        } catch (e: Exception) {
            Log.e("Dispose", "销毁记录上传失败", e)
        }
    }
}
