/*
 * JSON model of one goods entry: gid, g, time and uid are non-null, name may be null, and only id
 * has a default.
 */
package com.vellerix.sample.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchAddOrderGoods(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "gid") val gid: Long,
    @Json(name = "name") val name: String?,
    @Json(name = "g") val g: Short,
    @Json(name = "time") val time: Short,
    @Json(name = "uid") val uid: Long,
)
