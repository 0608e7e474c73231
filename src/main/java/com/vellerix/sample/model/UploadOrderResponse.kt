/*
 * Reply to an order upload: code defaults to 0, and msg and data are nullable.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadOrderResponse(
    val code: Int = 0,
    val msg: String? = null,
    val data: UploadOrderResult? = null
)
