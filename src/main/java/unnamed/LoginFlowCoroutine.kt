/*
 * Runs a login request for a LoginViewModel and reports its progress through loginState. login
 * first marks the state LoginSending, then reads the stored auth uid, agree time and device id
 * from preferences. It builds a DeviceInfo and passes it with the credentials to
 * NetworkClient.safeCall. A success whose ok code is 1 and whose data is a non-null LoginDTO saves
 * the user, then sets LoggedIn and loggedIn. Any other success, and any ServiceException, ends in
 * LoginFailed. buildDeviceInfo fills in either only the id and telephony fields or a full build,
 * locale and time-zone description.
 */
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
        val preferences = viewModel.preferences
        val state = viewModel.loginState

        // The state is set to LoginSending before the stored values are read and before the request is
        // sent.
        state.set(LoginSending)

        // firstOrNull takes only the first value each preference flow emits, or null if the flow
        // completes without emitting.
        val authUid = preferences.authUid.firstOrNull()
        val agreeTime = preferences.agreeTime.firstOrNull()
        val storedId = preferences.deviceId.firstOrNull()

        val context = viewModel.context
        // With a stored id, only the id and the six telephony fields are sent. Otherwise the full
        // device description is built.
        val info = if (storedId != null) {
            val telephony = qt1.readTelephony(context)
            DeviceInfo(
                storedId, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null,
                telephony.phoneType, telephony.iccCard, telephony.dataEnabled, telephony.networkOperatorName,
                telephony.simNetworkType, telephony.tel
            )
        } else {
            // This branch is reached only when storedId is null, so buildDeviceInfo always takes
            // its full-description path here.
            buildDeviceInfo(context, storedId)
        }

        val result = NetworkClient.safeCall(
            LoginCoroutine(viewModel.repository, account, password, viewModel.term, info, authUid, agreeTime, viewModel.initialId)
        )
        when (result) {
            is ServiceSuccess -> {
                val response = result.data as ApiResponse<*>
                val code = response.ok
                // A missing ok code maps to -1 and fails like any value other than 1. For example,
                // ok = 0 gives status 0, and the state becomes LoginFailed with msg or the default
                // text.
                val status = code?.toInt() ?: -1
                if (status != 1) {
                    state.set(LoginFailed(response.msg ?: "登录失败"))
                    return
                }
                // The safe cast to a nullable type lets a null payload reach the check below
                // instead of throwing.
                val user = response.data as LoginDTO?
                if (user == null) {
                    state.set(LoginFailed("登录失败：未获取到用户信息"))
                    return
                }
                // The user is saved through userSaver and resultStore before state becomes LoggedIn and
                // loggedIn is set to true.
                viewModel.userSaver.saveUser(user, account)
                viewModel.resultStore.store(user)
                state.set(LoggedIn())
                viewModel.loggedIn.value = true
            }

            is ServiceException -> {
                // A ServiceException result carries its message straight into LoginFailed.
                state.set(LoginFailed(result.message))
            }

            else -> {
                // This branch is reached only if safeCall returns a type other than the two
                // handled results.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /** 用设备信息拼出 DeviceInfo */
    private fun buildDeviceInfo(context: Context, deviceId: Long?): DeviceInfo {
        val telephony = qt1.readTelephony(context)
        val abis = Build.SUPPORTED_ABIS
        // The ABIs are joined with commas. For example, arm64-v8a and armeabi-v7a become
        // "arm64-v8a,armeabi-v7a", and an empty array gives "".
        val supportedAbis = if (abis.isEmpty()) "" else abis.joinToString(",")

        // Only a positive id takes the short form. An id of 0, a negative id or null falls through
        // to the full description, which is sent with a null id.
        if (deviceId != null && deviceId > 0L) {
            return DeviceInfo(
                deviceId,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null,
                telephony.phoneType, telephony.iccCard, telephony.dataEnabled, telephony.networkOperatorName,
                telephony.simNetworkType, telephony.tel
            )
        }

        // Settings.Secure.getString can return null, so androidId is nullable and is passed on as
        // it is.
        val androidId: String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        // The arguments are positional: the null id comes first, then androidId, the build and
        // version fields, locale and time zone, and finally the six telephony values.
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
            telephony.phoneType,
            telephony.iccCard,
            telephony.dataEnabled,
            telephony.networkOperatorName,
            telephony.simNetworkType,
            telephony.tel
        )
    }
}
