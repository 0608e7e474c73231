/*
 * Serializes OrderShopDto as a JSON object with keys idloc, oid and sid. fromJson accepts the keys
 * in any order and skips unknown ones, and a repeated key overwrites the earlier value. A JSON
 * null or a missing key for any of the three throws a Moshi error. toJson writes the keys in that
 * fixed order.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderShopDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderShopDto>() {
    private val options: Options = Options.of("idloc", "oid", "sid")

    /**
     * The single Long adapter covers all three properties.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "idloc")

    override fun fromJson(reader: JsonReader): OrderShopDto {
        reader.beginObject()

        var idloc: Long? = null
        var oid: Long? = null
        var sid: Long? = null
        while (reader.hasNext()) {
            // The index follows the options order; -1 marks an unknown name that has not been read
            // yet.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> idloc = longAdapter.fromJson(reader)?: throw Util.unexpectedNull("idloc","idloc", reader)
                1 -> oid = longAdapter.fromJson(reader)?: throw Util.unexpectedNull("oid","oid", reader)
                2 -> sid = longAdapter.fromJson(reader)?: throw Util.unexpectedNull("sid","sid", reader)
                else -> {}
            }
        }
        reader.endObject()
        return OrderShopDto(
            idloc = idloc ?: throw Util.missingProperty("idloc","idloc", reader),
            oid = oid ?: throw Util.missingProperty("oid","oid", reader),
            sid = sid ?: throw Util.missingProperty("sid","sid", reader)
        )
    }

    /**
     * A null DTO throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: OrderShopDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("idloc")
        longAdapter.toJson(writer, value_.idloc)
        writer.name("oid")
        longAdapter.toJson(writer, value_.oid)
        writer.name("sid")
        longAdapter.toJson(writer, value_.sid)
        writer.endObject()
    }

    /**
     * 34 is the exact length: 21 prefix characters, 12 for the class name and 1 parenthesis.
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("OrderShopDto").append(')') }
}
