/*
 * An immutable record of six numeric fields that Moshi reads and writes as one JSON object.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class  OrderDto (
    val idloc:Long,
    val fk:Long,
    val day:Int,
    val meal:Byte,
    val uidDispose:Long,
    val timeDispose:Long,
)
