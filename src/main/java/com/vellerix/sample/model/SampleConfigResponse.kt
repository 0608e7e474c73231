/*
 * Config reply carrying a Canteen; isOk holds only when ok is exactly 1, so a missing ok counts as
 * failure.
 */
package com.vellerix.sample.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SampleConfigResponse(
    @Json(name = "ok") val ok: Int? = null,
    @Json(name = "code") val code: Int? = null,
    @Json(name = "msg") val msg: String? = null,
    @Json(name = "data") val data: Canteen? = null
) {
    val isOk: Boolean
        get() = ok == 1
}
