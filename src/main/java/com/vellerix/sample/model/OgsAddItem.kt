/*
 * Holds an item record with five required numeric fields and a name that may be null but has no
 * default.
 */
package com.vellerix.sample.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OgsAddItem (
    @Json(name = "osid") val osid: Long,
    @Json(name = "gid") val gid: Long,
    @Json(name = "name") val name: String?,
    @Json(name = "g") val g: Short,
    @Json(name = "time") val time: Short,
    @Json(name = "uid") val uid: Long,
)
