/*
 * A record of three Long fields that Moshi maps to JSON.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderShopDto(
    val idloc:Long,
    val oid:Long,
    val sid:Long
)
