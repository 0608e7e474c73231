/*
 * Copies each outgoing OkHttp request, sets every header from the fixed map on it, and passes the
 * copy down the chain.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the given headers (NetworkClient passes the `BBG-Key`) to every request.
 */
class HeaderInterceptor(private val headers: Map<String, String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // header() replaces any value already present under that name rather than adding a second
        // one.
        headers.forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
