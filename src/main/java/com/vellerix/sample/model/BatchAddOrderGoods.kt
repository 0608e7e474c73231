package com.vellerix.sample.model

import unnamed.fy0
import unnamed.iy0

/**
 * Only id has a default; name may be null but has none.
 */
@iy0(generateAdapter = true)
data class BatchAddOrderGoods(
    @fy0(name = "id") val id: Long? = null,
    @fy0(name = "gid") val gid: Long,
    @fy0(name = "name") val name: String?,
    @fy0(name = "g") val g: Short,
    @fy0(name = "time") val time: Short,
    @fy0(name = "uid") val uid: Long,
)
