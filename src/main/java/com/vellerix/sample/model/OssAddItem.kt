/*
 * Pairs two Long fields with a list of BatchAddOrderGoods, serialized by Moshi under the names
 * given in @Json.
 */
package com.vellerix.sample.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OssAddItem (
    @Json(name = "oid")
    val oid:Long,
    @Json(name = "sid")
    val sid:Long,
    @Json(name = "ogs")
    val ogs:List<BatchAddOrderGoods>
)
