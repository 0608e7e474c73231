/*
 * Holds the fields of an add item plus a required id; only name may be null, and no field has a
 * default.
 */
package com.vellerix.sample.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OgsSetItem (
    @Json(name = "id") val id: Long,
    @Json(name = "osid") val osid: Long,
    @Json(name = "gid") val gid: Long,
    @Json(name = "name") val name: String?,
    @Json(name = "g") val g: Short,
    @Json(name = "time") val time: Short,
    @Json(name = "uid") val uid: Long,
)
