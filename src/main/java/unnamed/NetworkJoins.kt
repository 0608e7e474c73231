package unnamed

import com.vellerix.common.model.ApiResponse
import com.vellerix.common.model.DeviceInfo
import com.vellerix.common.model.dto.LoginRequest
import com.vellerix.sample.model.SampleConfigResponse
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/*
 * The names under which the network code calls OkHttp, Moshi and the app's own network classes,
 * joined to the real ones.
 */

typealias us1 = OkHttpClient.Builder
typealias vs1 = OkHttpClient
typealias vq0 = HttpLoggingInterceptor

/** Connect, read and write timeouts in milliseconds. */
var OkHttpClient.Builder.r: Int
    get() = build().connectTimeoutMillis
    set(value) {
        connectTimeout(value.toLong(), TimeUnit.MILLISECONDS)
    }

var OkHttpClient.Builder.s: Int
    get() = build().readTimeoutMillis
    set(value) {
        readTimeout(value.toLong(), TimeUnit.MILLISECONDS)
    }

var OkHttpClient.Builder.t: Int
    get() = build().writeTimeoutMillis
    set(value) {
        writeTimeout(value.toLong(), TimeUnit.MILLISECONDS)
    }

/** The application interceptors, in the order they run. */
val OkHttpClient.Builder.c: MutableList<okhttp3.Interceptor>
    get() = interceptors()

/** The logging level as its position counted from 1: NONE, BASIC, HEADERS, BODY. */
var HttpLoggingInterceptor.b: Int
    get() = level.ordinal + 1
    set(value) {
        level = HttpLoggingInterceptor.Level.entries[value - 1]
    }

/** What is left of OkHttp's timeout check; the Builder's timeout calls run it themselves. */
object c83 {
    fun b() = Unit
}

typealias ApiHelper = NetworkClient
typealias ne2 = NetworkClient

val NetworkClient.a: NetworkClient
    get() = this

suspend fun <T : Any> NetworkClient.a(call: suspend () -> T?): Any = safeCall(call)

typealias ApiSuccess = ServiceSuccess
typealias ie2 = ServiceSuccess
typealias ApiError = ServiceException
typealias ge2 = ServiceException

val ServiceSuccess.a: Any?
    get() = data

val ServiceException.a: String
    get() = message

/** The login call body as the login flow builds it; the last argument is R8's continuation slot. */
fun ge1(
    repository: ApiRepository,
    account: String,
    pin: String,
    type: Byte,
    device: DeviceInfo,
    authId: Long?,
    startTime: Long?,
    endTime: Long?,
    continuation: Any?,
) = LoginCoroutine(repository, account, pin, type, device, authId, startTime, endTime)

/** LoginRequest under the field names LoginCoroutine uses. */
fun LoginRequest(
    yx: Byte,
    au: Long? = null,
    zh: String? = null,
    pin: String? = null,
    bt: Long? = null,
    platform: String? = null,
    cscyid: String? = null,
    device: DeviceInfo? = null,
) = LoginRequest(yx, au, zh, pin, bt, platform, cscyid, device)

val ApiResponse<*>.code: Byte?
    get() = ok

val ApiResponse<*>.message: String?
    get() = msg

val SampleConfigResponse.canteen
    get() = data

val SampleConfigResponse.isSuccess
    get() = isOk
