/*
 * Carries a login payload for Moshi JSON. term is the only parameter without a default, and the
 * other seven default to null. android nests a DeviceInfo object under its own key.
 */
package com.vellerix.common.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.vellerix.common.model.DeviceInfo

@JsonClass(generateAdapter = true)
data class LoginRequest(
    @Json(name = "term") val term: Byte,
    @Json(name = "uid") val uid: Long? = null,
    @Json(name = "account") val account: String? = null,
    @Json(name = "passwd") val passwd: String? = null,
    @Json(name = "agreeTime") val agreeTime: Long? = null,
    @Json(name = "cercodeKey") val cercodeKey: String? = null,
    @Json(name = "cercodeValue") val cercodeValue: String? = null,
    @Json(name = "android") val android: DeviceInfo? = null
)
