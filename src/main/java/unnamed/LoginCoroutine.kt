/*
 * Builds a login request and sends it as JSON through the repository's api cast to LoginApi. With
 * an authId the request carries only the term, that id as uid and the device info; without it, the
 * account, password, an optional agreed time and a fixed code key and value.
 */
package unnamed

import com.vellerix.common.model.ApiResponse
import com.vellerix.common.model.DeviceInfo
import com.vellerix.common.model.dto.LoginRequest
import com.vellerix.common.model.dto.LoginDTO

class LoginCoroutine(
    @JvmField val repository: ApiRepository,
    @JvmField val account: String,
    @JvmField val pin: String,
    @JvmField val type: Byte,
    @JvmField val device: DeviceInfo,
    @JvmField val authId: Long?,
    @JvmField val startTime: Long?,
    @JvmField val endTime: Long?,
    ) : suspend () -> Any? {
    override suspend fun invoke(): ApiResponse<LoginDTO> {
        val request: LoginRequest = if (authId != null) {
            LoginRequest(
                term = type,
                uid = authId,
                android = device,
            )
        } else {
            // The start time is only sent when it lies before the end time
            val timestamp = if (startTime != null && endTime != null && startTime < endTime) startTime else null
            LoginRequest(
                term = type,
                account = account,
                passwd = pin,
                agreeTime = timestamp,
                cercodeKey = "bbg-cercode",
                cercodeValue = "YOUR_CLIENT_ID",
                android = device,
            )
        }

        val response: ApiResponse<LoginDTO> = (repository.api as LoginApi).login(NetworkClient.toJson(request))
        val code = response.code
        // A null code, any code other than 1 or missing data throws with the server's message, or
        // a default text when that is null.
        if (code == null || code != 1.toByte() || response.data == null) {
            throw Exception(response.message ?: "登录失败")
        }
        return response
    }
}
