/*
 * A record of eight fields, one a nullable name, that Moshi converts to and from JSON.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderGoodsDto(
    val idloc:Long,
    val osid:Long,
    val gid:Long,
    val name:String?,
    val g:Short,
    val time:Short,
    val tag:Byte,
    val uid:Long
)
