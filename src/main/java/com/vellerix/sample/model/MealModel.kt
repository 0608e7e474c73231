/*
 * Holds a meal record made of three required numeric fields: a byte and two shorts.
 */
package com.vellerix.sample.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MealModel (
    @Json(name = "meal") val meal: Byte,
    @Json(name = "t1") val t1: Short,
    @Json(name = "t2") val t2: Short
)
