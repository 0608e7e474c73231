/*
 * Holds a batch-add reply. Every field is nullable with no default, so any key may be missing or
 * null in the JSON.
 */
package com.vellerix.sample.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchAddOrderResponse(
    @Json(name = "ok") val ok: Byte?,
    @Json(name = "code") val code: Int?,
    @Json(name = "msg") val msg: String?,
    @Json(name = "data") val data: List<Any?>?,
    @Json(name = "rc") val rc: Int?,
    @Json(name = "suc") val suc: Boolean?,
)
