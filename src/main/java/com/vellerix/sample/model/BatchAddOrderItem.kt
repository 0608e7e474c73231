/*
 * Carries one batch-add order item: every field except id is required, id defaults to null, and
 * shops is read and written under the JSON key "oss".
 */
package com.vellerix.sample.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchAddOrderItem(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "meal") val meal: Byte,
    @Json(name = "day") val day: Int,
    @Json(name = "fk") val fk: Long,
    @Json(name = "uid") val uid: Long,
    @Json(name = "timeSampleEnd") val timeSampleEnd: Short,
    @Json(name = "oss") val shops: List<BatchAddOrderShop>,
)
