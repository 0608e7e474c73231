/*
 * Shop record whose id, name, box, g and goods are all nullable and mutable, and each defaults to
 * null.
 */
package com.vellerix.sample.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Shop(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "box") var box: List<Int>? = null,
    @Json(name = "g") var g: Int? = null,
    @Json(name = "goods") var goods: List<Goods>? = null
)
