/*
 * Declares four Retrofit suspend endpoints relative to the client's base URL. One is a GET that
 * sends fk as a query parameter. Two are form-encoded POSTs that each send one string under the
 * field name data. The last is a POST whose request object the configured converter writes as the
 * body.
 */
package unnamed

import com.vellerix.sample.model.BatchAddOrderResponse
import com.vellerix.sample.model.DisposeResponse
import com.vellerix.sample.model.SampleConfigResponse
import com.vellerix.sample.model.UploadOrderRequest
import com.vellerix.sample.model.UploadOrderResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OrderApi {
    @GET("getInfoScale")
    suspend fun getInfoScale(@Query("fk") fk: Long): SampleConfigResponse

    @FormUrlEncoded
    @POST("batchAddOrder")
    suspend fun batchAddOrder(@Field("data") data: String): BatchAddOrderResponse

    @POST("uploadOrder")
    suspend fun uploadOrder(@Body request: UploadOrderRequest): UploadOrderResponse

    @FormUrlEncoded
    @POST("dispose")
    suspend fun dispose(@Field("data") data: String): DisposeResponse
}
