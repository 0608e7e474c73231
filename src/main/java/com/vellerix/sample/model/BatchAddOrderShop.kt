/*
 * One shop in a batch-add item: sid and ogs are required, and id defaults to null.
 */
package com.vellerix.sample.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchAddOrderShop(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "sid") val sid: Long,
    @Json(name = "ogs") val ogs: List<BatchAddOrderGoods>,
)
