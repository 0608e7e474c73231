/*
 * Generic response envelope with a byte status, a payload of type T and a message, all nullable.
 */
package com.vellerix.common.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiResponse<T>(
    @Json(name = "ok") val ok: Byte?,
    @Json(name = "data") val data: T?,
    @Json(name = "msg") val msg: String?
)
