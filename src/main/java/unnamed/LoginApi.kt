/*
 * A Retrofit interface with one suspending, form-encoded POST. It sends the login request as a
 * single data field and returns the parsed ApiResponse.
 */
package unnamed

import com.vellerix.common.model.ApiResponse
import com.vellerix.common.model.dto.LoginDTO
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginApi {
    /**
     * data is the LoginRequest as JSON. The code names no path; "login" is the one the stand-in
     * server in stubs/ answers.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun login(@Field("data") data: String): ApiResponse<LoginDTO>
}
