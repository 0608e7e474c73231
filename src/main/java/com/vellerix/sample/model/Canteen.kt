/*
 * Carries one JSON object of eight optional keys, decoded and encoded by CanteenJsonAdapter.
 */
package com.vellerix.sample.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing key takes the parameter default: null, or 125 for g.
 */
@JsonClass(generateAdapter = true)
data class Canteen(
    @Json(name = "name") val name: String? = null,
    @Json(name = "box") val box: List<Int>? = null,
    @Json(name = "g") val g: Int? = 125,
    @Json(name = "meals") val meals: List<MealModel>? = null,
    @Json(name = "sids") val sids: List<Long>? = null,
    @Json(name = "shops") val shops: Map<String, Shop>? = null,
    @Json(name = "label") val label: Byte? = null,
    @Json(name = "tag") val tag: Byte? = null
)
