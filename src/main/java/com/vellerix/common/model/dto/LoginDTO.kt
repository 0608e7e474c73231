package com.vellerix.common.model.dto

import unnamed.fy0
import unnamed.iy0

/**
 * Every field is nullable and has no default, so a missing key simply leaves null.
 */
@iy0(generateAdapter = true)
data class LoginDTO(
    @fy0(name = "uid") val uid: Long?,
    @fy0(name = "udid") val udid: Long?,
    @fy0(name = "wid") val wid: Long?,
    @fy0(name = "name") val name: String?,
    @fy0(name = "tag") val tag: Byte?,
    @fy0(name = "perm") val perm: Int?,
    @fy0(name = "job") val job: Byte?,
    @fy0(name = "fk") val fk: Long?,
    @fy0(name = "agreeId") val agreeId: Long?,
    @fy0(name = "device") val device: Long?
)
