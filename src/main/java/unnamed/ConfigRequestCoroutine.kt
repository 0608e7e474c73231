/*
 * Runs one of two suspend jobs with a captured id. Kind 1 asks a ConfigRepository's service for
 * info scale data and wraps either the response or the caught exception in a Result. Kind 2 drives
 * a SampleConfigViewModel through a config load: it sets the loading flag, clears the status,
 * fetches the config, merges the new canteen bean with the old or pending one, and on a successful
 * response starts a ConfigResponseCoroutine on the IO dispatcher.
 */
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
     * Takes the id first and passes the values on in the primary constructor's order.
     */
    constructor(value: Long, target: Any?, kind: Int) : this(target, value, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any kind other than 1 or 2 runs nothing; kinds other than 1 return Unit.
        when (kind) {
            // The target is cast to the type the chosen body needs, so pairing a kind with the
            // wrong target throws ClassCastException.
            1 -> return fetchInfoScale(target as ConfigRepository)
            2 -> loadConfig(target as SampleConfigViewModel)
        }
        return Unit
    }

    private suspend fun fetchInfoScale(repository: ConfigRepository): Result<SampleConfigResponse> {
        return try {
            Log.d("SampleConfigApi", "=== 开始执行getInfoScale请求 ===")

            Log.d("SampleConfigApi", "请求参数fk: $value")

            // Any exception from this call or the logging below is caught and becomes a failure
            // Result instead of propagating.
            val response = repository.service.getInfoScale(value)
            Log.d("SampleConfigApi", "响应ok字段: ${response.ok}")

            response.canteen?.let { canteen ->
                Log.d("SampleConfigApi", "餐厅名称: ${canteen.name}")
                // A null sids list logs its count as null.
                val size = canteen.sids?.size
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
        // The old status is cleared before the request, so an earlier error message doesn't remain
        // while the new load runs.
        viewModel.loadingState.value = true
        viewModel.status.value = null
        val result = viewModel.api.fetchConfig(value)
        val error = result.exceptionOrNull()
        // A null exception means success, so getOrThrow below can't throw.
        if (error == null) {
            val resp = result.getOrThrow()
            Log.d("SampleConfigViewModel", "API响应成功，ok=${resp.ok}")
            viewModel.config.value = resp
            viewModel.ready.value = true

            var oldMain = viewModel.mainBean.value
            // newMain is null when the response has no canteen.
            val newMain = resp.canteen?.toMainBean()
            // A pending bean takes the place of the current one, once
            val pending = viewModel.pendingMain
            if (pending != null) {
                oldMain = pending
            }
            viewModel.pendingMain = null
            // Merging needs both beans; otherwise the new bean, possibly null, replaces the old
            // one as is. For example, with value 7 and an old bean whose id is 7 the orders carry
            // over; with old id 5 they are dropped, though id 5 is kept.
            if (newMain != null && oldMain != null) {
                // The order fields are only carried over when the old bean has the requested id
                val sameKey = oldMain.id == value
                // Keeps the user-set fields and id from the old bean over the fresh data; its
                // orders only for the same canteen.
                viewModel.mainBean.value = newMain.copy(
                    uid = oldMain.uid,
                    udid = oldMain.udid,
                    wid = oldMain.wid,
                    perm = oldMain.perm,
                    job = oldMain.job,
                    id = oldMain.id,
                    currentOrderBean = if (sameKey) oldMain.currentOrderBean else null,
                    historyOrderBeans = if (sameKey) oldMain.historyOrderBeans else null,
                    pendingDisposeOrderBean = if (sameKey) oldMain.pendingDisposeOrderBean else null,
                )
            } else {
                viewModel.mainBean.value = newMain
            }

            Log.d(
                "SampleConfigViewModel",
                "MainBean已更新: name=${viewModel.mainBean.value?.name}, id=${viewModel.mainBean.value?.id}, uid=${viewModel.mainBean.value?.uid}"
            )
            // The follow-up gets the view model, the response and the id, and runs in the view
            // model's scope on the IO dispatcher.
            if (resp.isSuccess) {
                viewModel.viewModelScope.launch(Dispatchers.IO, block = ConfigResponseCoroutine(viewModel, resp, value))
            }
        } else {
            Log.e("SampleConfigViewModel", "API请求失败", error)
            // On failure the config, ready flag and main bean keep their previous values; only the
            // message goes into status.
            viewModel.status.value = error.message
        }
        // Reached from both branches, so the loading flag is reset after a success and after a
        // failed Result alike.
        viewModel.loadingState.value = false
    }
}
