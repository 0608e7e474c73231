/*
 * Holds three required Long values that DisposeItemJsonAdapter decodes and encodes.
 */
package com.vellerix.sample.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisposeItem(
        @Json(name = "id") val id: Long,
        @Json(name = "uid") val uid: Long,
        @Json(name = "time") val time: Long
)
