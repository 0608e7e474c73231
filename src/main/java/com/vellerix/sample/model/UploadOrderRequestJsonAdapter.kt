/*
 * Serializes UploadOrderRequest, whose order, shops and goods are all required and non-null.
 * fromJson needs no mask or cached constructor. It collects the values in nullable locals and
 * fails if any of them is null or absent, then calls the constructor directly. toJson writes the
 * three keys in a fixed order through the object and list adapters.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UploadOrderRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UploadOrderRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("order", "shops", "goods")

    private val orderDtoAdapter: JsonAdapter<OrderDto> =
        moshi.adapter(OrderDto::class.java, emptySet(), "order")

    private val listOfOrderShopDtoAdapter: JsonAdapter<List<OrderShopDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OrderShopDto::class.java),
            emptySet(),
            "shops",
        )

    private val listOfOrderGoodsDtoAdapter: JsonAdapter<List<OrderGoodsDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OrderGoodsDto::class.java),
            emptySet(),
            "goods",
        )

    override fun fromJson(reader: JsonReader): UploadOrderRequest {
        reader.beginObject()
        var order: OrderDto? = null
        var shops: List<OrderShopDto>? = null
        var goods: List<OrderGoodsDto>? = null

        // Unknown keys are skipped, and a repeated key replaces the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    order = orderDtoAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property fails at once with a
                    // JsonDataException that names the property and the reader path.
                    if (order == null) {
                        throw Util.unexpectedNull("order", "order", reader)
                    }
                }
                1 -> {
                    shops = listOfOrderShopDtoAdapter.fromJson(reader)
                    if (shops == null) {
                        throw Util.unexpectedNull("shops", "shops", reader)
                    }
                }
                2 -> {
                    goods = listOfOrderGoodsDtoAdapter.fromJson(reader)
                    if (goods == null) {
                        throw Util.unexpectedNull("goods", "goods", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after the whole object has been read, in the order order,
        // shops, goods, so only the first absent one is reported. Example: {"shops":[]} fails on
        // order even though goods is also missing.
        if (order == null) {
            throw Util.missingProperty("order", "order", reader)
        }
        if (shops == null) {
            throw Util.missingProperty("shops", "shops", reader)
        }
        if (goods == null) {
            throw Util.missingProperty("goods", "goods", reader)
        }
        // All three locals are smart-cast to non-null here, so the constructor receives exactly
        // the values that were read.
        return UploadOrderRequest(order, shops, goods)
    }

    override fun toJson(writer: JsonWriter, value: UploadOrderRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("order")
        orderDtoAdapter.toJson(writer, value.order)
        writer.name("shops")
        listOfOrderShopDtoAdapter.toJson(writer, value.shops)
        writer.name("goods")
        listOfOrderGoodsDtoAdapter.toJson(writer, value.goods)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UploadOrderRequest)"
}
