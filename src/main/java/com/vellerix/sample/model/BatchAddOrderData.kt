package com.vellerix.sample.model

import unnamed.fy0
import unnamed.iy0

/**
 * The first four lists are required; the last four default to null when their keys are absent.
 */
@iy0(generateAdapter = true)
data class BatchAddOrderData(
    @fy0(name = "osAdd") val osAdd: List<BatchAddOrderItem>,
    @fy0(name = "oidsDel") val oidsDel: List<Long>,
    @fy0(name = "osidsDel") val osidsDel: List<Long>,
    @fy0(name = "ogidsDel") val ogidsDel: List<Long>,
    @fy0(name = "osSet") val osSet: List<DisposeItem>? = null,
    @fy0(name = "ossAdd") val ossAdd: List<OssAddItem>? = null,
    @fy0(name = "ogsAdd") val ogsAdd: List<OgsAddItem>? = null,
    @fy0(name = "ogsSet") val ogsSet: List<OgsSetItem>? = null,
)
