/*
 * Logs in with the entity's account when present, stores its fk and name in the two state holders,
 * optionally logs, then loads a MainBean on the IO dispatcher and hands it to the view model.
 */
package unnamed

import android.util.Log
import com.vellerix.sample.MainActivity
import com.vellerix.sample.model.bean.MainBean
import com.vellerix.sample.model.room.UserEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 选择账号登录后加载该账号配置的协程；[variant] 为 0 时额外输出登录日志。
 */
internal class LoginUserCoroutine(
    private val entity: UserEntity,
    private val activity: MainActivity,
    private val beanConsumer: SampleConfigViewModel,
    private val loginService: CoroutineScopeHolder,
    private val uidState: MutableValue<Long?>,
    private val orgIdState: MutableValue<String?>,
    private val variant: Int
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    val account = entity.account
    // With a null account the login call is skipped, but both states are still set.
    if (account != null) {
      loginService.login(account)
    }
    uidState.value = entity.fk // 恢复登录状态时设置 orgId
    orgIdState.value = entity.name

    if (variant == 0) {
      Log.d("MainActivity", "选择账号登录: uid=${entity.id}, orgId (fk)=${entity.fk}, userName=${entity.name}")
    }

    val req = ConfigSource(activity.applicationContext)
    suspend {
      val bean: MainBean? = withContext(Dispatchers.IO) { req.loadMainBean() }
      // When both loads return null, nothing is passed to the consumer.
      if (bean != null) {
        beanConsumer.accept(bean)
      } else {
        // 首次未取得配置时改用第二个来源加载
        val fallback: MainBean? = withContext(Dispatchers.IO) { req.loadFallbackBean() }
        if (fallback != null) {
          beanConsumer.accept(fallback)
        }
      }
    }.let { block ->
      block()
    }
  }
}
