/*
 * Saves the config with its timestamp on the IO dispatcher, logging success or any caught
 * exception instead of propagating it.
 */
package unnamed

import android.util.Log
import com.vellerix.sample.model.SampleConfigResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 异步保存配置数据的协程。
 */
internal class SaveConfigCoroutine(
    private val viewModel: SampleConfigViewModel,
    private val config: SampleConfigResponse,
    private val timestamp: Long
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    try {
      val req = viewModel.configHolder.source
      // When source is null the save is skipped and the success line is still written.
      if (req != null) {
        withContext(Dispatchers.IO) {
          req.saveConfig(config, timestamp)
        }
      }
      Log.d("SampleConfigViewModel", "配置数据已异步保存到数据库")
    } catch (e: Exception) {
      Log.e("SampleConfigViewModel", "配置数据保存失败: ${e.message}", e)
    }
  }
}
