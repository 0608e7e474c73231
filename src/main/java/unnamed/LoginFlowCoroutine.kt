package unnamed

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.vellerix.common.model.ApiResponse
import com.vellerix.common.model.DeviceInfo
import com.vellerix.common.model.dto.LoginDTO
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.firstOrNull

/**
 * 若干挂起流程：登录、逐个处理通道中的值、互斥执行以及在作用域中运行回调。
 */
class LoginFlowCoroutine {

    suspend fun login(viewModel: LoginViewModel, account: String, password: String) {
        val preferences = viewModel.f
        val state = viewModel.h

        // The state is set to se1.a before the stored values are read and before the request is
        // sent.
        state.i(null, se1.a)

        val firstValue = preferences.o.firstOrNull()
        val secondValue = preferences.n.firstOrNull()
        val storedId = preferences.q.firstOrNull()

        val context = viewModel.b
        // With a stored id, only the id and the six metrics fields are sent. Otherwise the full
        // device description is built.
        val info = if (storedId != null) {
            val metrics = qt1.r(context)
            DeviceInfo(
                storedId, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null,
                metrics.a, metrics.b, metrics.c, metrics.d, metrics.e, metrics.f
            )
        } else {
            buildDeviceInfo(context, storedId)
        }

        val result = NetworkClient.safeCall(
            LoginCoroutine(viewModel.e, account, password, viewModel.c, info, firstValue, secondValue, viewModel.d)
        )
        when (result) {
            is ServiceSuccess -> {
                val response = result.data as ApiResponse<*>
                val code = response.ok
                // A null ok becomes -1, so it counts as a failure. Only 1 counts as success.
                val status = code?.toInt() ?: -1
                if (status != 1) {
                    // Falls back to a fixed message when the server sends no msg.
                    state.i(null, qe1(response.msg ?: "登录失败"))
                    return
                }
                val user = response.data as LoginDTO?
                if (user == null) {
                    state.i(null, qe1("登录失败：未获取到用户信息"))
                    return
                }
                // The user is saved through g and l before state becomes te1 and j is set to true.
                viewModel.g.saveUser(user, account)
                viewModel.l.store(user)
                state.i(null, te1())
                viewModel.j.i(null, true)
            }

            is ServiceException -> {
                // A ServiceException result carries its message straight into qe1.
                state.i(null, qe1(result.message))
            }

            else -> {
                kn.f()
            }
        }
    }

    /** 用设备信息拼出 DeviceInfo */
    private fun buildDeviceInfo(context: Context, deviceId: Long?): DeviceInfo {
        val metrics = qt1.r(context)
        val abis = Build.SUPPORTED_ABIS
        // For example, ["arm64-v8a", "armeabi-v7a"] becomes "arm64-v8a,armeabi-v7a".
        val supportedAbis = if (abis.isEmpty()) "" else abis.joinToString(",")

        // Only a positive id is used. Zero or a negative id is treated like no id.
        if (deviceId != null && deviceId > 0L) {
            return DeviceInfo(
                deviceId,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null,
                metrics.a, metrics.b, metrics.c, metrics.d, metrics.e, metrics.f
            )
        }

        // This can be null. It is passed through as is.
        val androidId: String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        return DeviceInfo(
            null,
            androidId,
            Build.BOARD,
            Build.BOOTLOADER,
            Build.BRAND,
            Build.DEVICE,
            Build.DISPLAY,
            Build.FINGERPRINT,
            Build.HARDWARE,
            Build.MANUFACTURER,
            Build.MODEL,
            Build.PRODUCT,
            supportedAbis,
            Build.TAGS,
            Build.TIME,
            Build.TYPE,
            Build.VERSION.BASE_OS,
            Build.VERSION.INCREMENTAL,
            Build.VERSION.RELEASE,
            Build.VERSION.SDK_INT,
            Build.VERSION.SECURITY_PATCH,
            Build.getRadioVersion(),
            Locale.getDefault().toString(),
            TimeZone.getDefault().id,
            metrics.a,
            metrics.b,
            metrics.c,
            metrics.d,
            metrics.e,
            metrics.f
        )
    }
}
