package unnamed

import android.util.Log
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.viewModelScope
import com.vellerix.sample.model.SampleConfigResponse
import com.vellerix.sample.model.bean.toMainBean
import com.vellerix.sample.model.room.OrderEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds several coroutine bodies that share the same captured values; [kind] selects the one that runs.
 */
class ConfigRequestCoroutine(
    @JvmField val target: Any?,
    @JvmField val value: Long,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * The value-first order builds the same instance, with the arguments swapped into the primary
     * constructor.
     */
    constructor(value: Long, target: Any?, kind: Int) : this(target, value, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> (target as ValueDispatcher).receiver.receive(value)
            1 -> return fetchInfoScale(target as ConfigRepository)
            2 -> loadConfig(target as SampleConfigViewModel)
            3 -> syncOrder(target as OrderSyncOwner)
            4 -> (target as OffsetAnimator).animateTo(
                // value holds a packed offset: x in the high 32 bits, y in the low 32 bits
                Offset(Float.fromBits((value ushr 32).toInt()), Float.fromBits(value.toInt())),
                AnimationSpecs.offsetSpec,
            )
            else -> disposeStep(target as TimeoutAwaiter)
        }
        // Every branch except kind 1 ends here and yields Unit; only kind 1 returns its fetch
        // result.
        return Unit
    }

    private suspend fun fetchInfoScale(repository: ConfigRepository): Result<SampleConfigResponse> {
        return try {
            Log.d("SampleConfigApi", "=== 开始执行getInfoScale请求 ===")

            Log.d("SampleConfigApi", "请求参数fk: $value")

            val response = repository.service.getInfoScale(value)
            Log.d("SampleConfigApi", "响应ok字段: ${response.ok}")

            response.canteen?.let { canteen ->
                Log.d("SampleConfigApi", "餐厅名称: ${canteen.name}")
                val size = canteen.merchants?.size
                Log.d("SampleConfigApi", "商户数量: $size")
            }

            Log.d("SampleConfigApi", "=== getInfoScale请求完成 ===")
            Result.success(response)
        } catch (e: Exception) {
            Log.e("SampleConfigApi", "=== getInfoScale请求异常 ===")
            Log.e("SampleConfigApi", "异常类型: ${e.javaClass.simpleName}")
            Log.e("SampleConfigApi", "异常消息: ${e.message}")
            e.printStackTrace()
            Log.e("SampleConfigApi", "=== getInfoScale请求异常结束 ===")
            Result.failure(e)
        }
    }

    private suspend fun loadConfig(viewModel: SampleConfigViewModel) {
        // Clears status before the request so an earlier error message does not stay visible
        // during the new load.
        viewModel.loading.value = true
        viewModel.status.value = null
        val result = viewModel.api.fetchConfig(value)
        val error = result.exceptionOrNull()
        if (error == null) {
            val resp = result.getOrThrow()
            Log.d("SampleConfigViewModel", "API响应成功，ok=${resp.ok}")
            viewModel.config.value = resp
            viewModel.ready.value = true

            var oldMain = viewModel.main.value
            val newMain = resp.canteen?.toMainBean()
            // A pending bean takes the place of the current one, once
            val pending = viewModel.pendingMain
            if (pending != null) {
                oldMain = pending
            }
            // pendingMain is cleared whether or not it was used, so it affects one load only.
            viewModel.pendingMain = null
            if (newMain != null && oldMain != null) {
                // The wrj fields are only carried over when the old bean has the requested id
                val sameKey = oldMain.id == value
                // Keeps the user-set fields and id from the old bean over the fresh data, and
                // always resets wrjmxyid to null.
                viewModel.main.value = newMain.copy(
                    uid = oldMain.uid,
                    remarks = oldMain.remarks,
                    orderType = oldMain.orderType,
                    mode = oldMain.mode,
                    isOpen = oldMain.isOpen,
                    id = oldMain.id,
                    wrjmxyid = null,
                    wrjName = if (sameKey) oldMain.wrjName else null,
                    wrjType = if (sameKey) oldMain.wrjType else null,
                    wrjMxfx = if (sameKey) oldMain.wrjMxfx else null,
                )
            } else {
                // With no old bean, or no canteen in the response, main takes the new value as is,
                // which may be null.
                viewModel.main.value = newMain
            }

            Log.d(
                "SampleConfigViewModel",
                "MainBean已更新: name=${viewModel.main.value?.name}, id=${viewModel.main.value?.id}, uid=${viewModel.main.value?.uid}"
            )
            if (resp.isSuccess) {
                // The follow-up request starts only when the response reports success. It runs on
                // IO and is not awaited.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = ConfigResponseCoroutine(viewModel, resp, value))
            }
        } else {
            Log.e("SampleConfigViewModel", "API请求失败", error)
            viewModel.status.value = error.message
        }
        // Runs after both branches, so loading ends false after a success or a failed Result.
        viewModel.loading.value = false
    }

    private suspend fun syncOrder(owner: OrderSyncOwner) {
        val repository = owner.repository
        // The lookup runs on IO. A result that is not an OrderEntity fails the cast with
        // ClassCastException.
        val entity = withContext(Dispatchers.IO, OrderRepositoryCoroutine(repository, value, 0)) as OrderEntity
        owner.order.value = entity
    }

    private suspend fun disposeStep(awaiter: TimeoutAwaiter) {
        // Waits value milliseconds in total, split into two delays; for example, value 1000 waits
        // 992 and then 8. If value is below 8, the first delay gets a non-positive time and
        // returns at once.
        delay(value - 8L)
        delay(8L)
        // Fails the waiting continuation, if any, with a timeout
        val continuation = awaiter.continuation
        continuation?.resumeWith(Result.failure(AwaitTimeoutException(value)))
    }
}
