/*
 * One order upload body: an order plus shop and goods lists, none of them nullable.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadOrderRequest(
    val order: OrderDto,
    val shops: List<OrderShopDto>,
    val goods: List<OrderGoodsDto>
)
