/*
 * Holds a nullable Byte ok and a nullable String msg, neither with a default.
 */
package com.vellerix.sample.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisposeResponse(
        @Json(name = "ok") val ok: Byte?,
        @Json(name = "msg") val msg: String?
)
