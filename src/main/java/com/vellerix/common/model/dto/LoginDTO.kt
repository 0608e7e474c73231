/*
 * Holds ten nullable values, each mapped to the JSON key of the same name; the JsonClass
 * annotation asks Moshi to generate an adapter for it.
 */
package com.vellerix.common.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginDTO(
    @Json(name = "uid") val uid: Long?,
    @Json(name = "udid") val udid: Long?,
    @Json(name = "wid") val wid: Long?,
    @Json(name = "name") val name: String?,
    @Json(name = "tag") val tag: Byte?,
    @Json(name = "perm") val perm: Int?,
    @Json(name = "job") val job: Byte?,
    @Json(name = "fk") val fk: Long?,
    @Json(name = "agreeId") val agreeId: Long?,
    @Json(name = "device") val device: Long?
)
