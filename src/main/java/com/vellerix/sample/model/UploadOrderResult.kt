/*
 * Carries an order id and two string-keyed Long maps, each with a default.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UploadOrderResult(
  val orderId: Long = 0L,
  val shopIds: Map<String, Long> = emptyMap(),
  val goodsIds: Map<String, Long> = emptyMap(),
)
