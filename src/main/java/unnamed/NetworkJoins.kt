/*
 * Extension properties read ok, msg, data and isOk under the names code, message, canteen and
 * isSuccess.
 */
package unnamed

import com.vellerix.common.model.ApiResponse
import com.vellerix.sample.model.SampleConfigResponse

/*
 * The names under which the network code reads the server's answers.
 */

val ApiResponse<*>.code: Byte?
    get() = ok

val ApiResponse<*>.message: String?
    get() = msg

val SampleConfigResponse.canteen
    get() = data

val SampleConfigResponse.isSuccess
    get() = isOk
