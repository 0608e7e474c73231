/*
 * Builds Retrofit instances and serializes objects with one lazily created Moshi, shared by the
 * JSON converter and toJson. Each createRetrofit call makes its own OkHttp client with body
 * logging and a header interceptor. safeCall turns a suspend request into a ServiceSuccess or a
 * ServiceException.
 */
package unnamed

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Retrofit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.converter.moshi.MoshiConverterFactory

object NetworkClient {
    private val moshiLazy = lazy { Moshi.Builder().build() }

    fun createRetrofit(
        baseUrl: String
    ): Retrofit {
        val APPID = "YOUR_API_KEY"
        val headers = mapOf<String, String>("BBG-Key" to APPID)
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        // Timeouts in milliseconds
        val builder = OkHttpClient.Builder()
        // Each of the three timeouts is 30000 ms, that is 30 seconds.
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS)
        builder.readTimeout(30000, TimeUnit.MILLISECONDS)
        builder.writeTimeout(30000, TimeUnit.MILLISECONDS)
        builder.interceptors().add(logging)
        builder.interceptors().add(HeaderInterceptor(headers))
        val client = builder.build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshiLazy.value)).build()
    }

    fun toJson(reqData: Any): String {
        // The adapter is looked up for the runtime class of reqData, so a subclass instance is
        // written with its own class's adapter.
        val bodyAdapter = moshiLazy.value.adapter<Any>(reqData.javaClass, Util.NO_ANNOTATIONS, null)
        val buffer = Buffer()
        try {
            bodyAdapter.toJson(JsonWriter.of(buffer), reqData)
        } catch (e: IOException) {
            // Writing to an in-memory Buffer is not expected to raise IOException, so any such
            // exception is rethrown as an AssertionError.
            throw AssertionError(e)
        }
        return buffer.readUtf8()
    }

    suspend fun <T : Any> safeCall(call: suspend () -> T?): Any {
        return try {
            ServiceSuccess(call.invoke())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val errorMessage = e.message ?: "请求失败"
            ServiceException(errorMessage, e)
        }
    }
}
