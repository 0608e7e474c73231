/*
 * Holds five required values, four Long and one Int, that DisposeRequestJsonAdapter decodes and
 * encodes; none has a default.
 */
package com.vellerix.sample.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisposeRequest(
        @Json(name = "id") val id: Long,
        @Json(name = "uid") val uid: Long,
        @Json(name = "udid") val udid: Long,
        @Json(name = "time") val time: Long,
        @Json(name = "ot") val ot: Int
)
