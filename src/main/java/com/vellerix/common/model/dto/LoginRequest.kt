package com.vellerix.common.model.dto

import com.vellerix.common.model.DeviceInfo

import unnamed.fy0
import unnamed.iy0

/**
 * term is the only argument without a default, and it cannot be null. Everything else, including
 * the nested DeviceInfo, defaults to null.
 */
@iy0(generateAdapter = true)
data class LoginRequest(
    @fy0(name = "term") val term: Byte,
    @fy0(name = "uid") val uid: Long? = null,
    @fy0(name = "account") val account: String? = null,
    @fy0(name = "passwd") val passwd: String? = null,
    @fy0(name = "agreeTime") val agreeTime: Long? = null,
    @fy0(name = "cercodeKey") val cercodeKey: String? = null,
    @fy0(name = "cercodeValue") val cercodeValue: String? = null,
    @fy0(name = "android") val android: DeviceInfo? = null
)
