/*
 * JSON model with four required lists, three of them of Long, and four nullable lists that default
 * to null when omitted; each property maps to the JSON key with the same name.
 */
package com.vellerix.sample.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchAddOrderData(
    @Json(name = "osAdd") val osAdd: List<BatchAddOrderItem>,
    @Json(name = "oidsDel") val oidsDel: List<Long>,
    @Json(name = "osidsDel") val osidsDel: List<Long>,
    @Json(name = "ogidsDel") val ogidsDel: List<Long>,
    @Json(name = "osSet") val osSet: List<DisposeItem>? = null,
    @Json(name = "ossAdd") val ossAdd: List<OssAddItem>? = null,
    @Json(name = "ogsAdd") val ogsAdd: List<OgsAddItem>? = null,
    @Json(name = "ogsSet") val ogsSet: List<OgsSetItem>? = null,
)
