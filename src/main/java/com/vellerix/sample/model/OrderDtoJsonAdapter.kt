/*
 * Converts OrderDto to and from a JSON object with one key per property. Reading loops over the
 * object's names and stores each recognised value in a nullable local. It builds the DTO only
 * after the object closes, so keys may come in any order and a repeated key keeps its last value.
 * A JSON null for any property, or a property that never appears, raises a Moshi error naming it.
 * Writing emits all six keys in declaration order, using the adapters fetched once in the
 * constructor.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderDto>() {
    /**
     * Key order here fixes the indices that selectName returns and that the when branches in
     * fromJson match, from idloc at 0 to timeDispose at 5.
     */
    private val options: Options = Options.of("idloc", "fk", "day", "meal", "uidDispose", "timeDispose")

    /**
     * One Long adapter serves all four Long properties; the name passed is only the first of them.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "idloc")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "day")

    private val byteAdapter: JsonAdapter<Byte> =
        moshi.adapter(Byte::class.java, emptySet(), "meal")

    override fun fromJson(reader: JsonReader): OrderDto {
        reader.beginObject()

        var idloc: Long? = null
        var fk: Long? = null
        var day: Int? = null
        var meal: Byte? = null
        var uidDispose: Long? = null
        var timeDispose: Long? = null
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options and leaves that name unread, so the
            // name is skipped before its value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> idloc = longAdapter.fromJson(reader)?: throw Util.unexpectedNull("idloc","idloc", reader)
                1 -> fk = longAdapter.fromJson(reader)?: throw Util.unexpectedNull("fk","fk", reader)
                2 -> day = intAdapter.fromJson(reader)?: throw Util.unexpectedNull("day","day", reader)
                3 -> meal = byteAdapter.fromJson(reader)?: throw Util.unexpectedNull("meal","meal", reader)
                4 -> uidDispose = longAdapter.fromJson(reader)?: throw Util.unexpectedNull("uidDispose","uidDispose", reader)
                5 -> timeDispose = longAdapter.fromJson(reader)?: throw Util.unexpectedNull("timeDispose","timeDispose", reader)
                else -> {}
            }
        }
        reader.endObject()
        // Presence is checked only after endObject, so a missing key is reported once the whole
        // object has been read.
        return OrderDto(
            idloc = idloc ?: throw Util.missingProperty("idloc","idloc", reader),
            fk = fk ?: throw Util.missingProperty("fk","fk", reader),
            day = day ?: throw Util.missingProperty("day","day", reader),
            meal = meal ?: throw Util.missingProperty("meal","meal", reader),
            uidDispose = uidDispose ?: throw Util.missingProperty("uidDispose","uidDispose", reader),
            timeDispose = timeDispose ?: throw Util.missingProperty("timeDispose","timeDispose", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("idloc")
        longAdapter.toJson(writer, value_.idloc)
        writer.name("fk")
        longAdapter.toJson(writer, value_.fk)
        writer.name("day")
        intAdapter.toJson(writer, value_.day)
        writer.name("meal")
        byteAdapter.toJson(writer, value_.meal)
        writer.name("uidDispose")
        longAdapter.toJson(writer, value_.uidDispose)
        writer.name("timeDispose")
        longAdapter.toJson(writer, value_.timeDispose)
        writer.endObject()
    }

    /**
     * Capacity 30 matches the result exactly: 21 characters of prefix, 8 for the class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("OrderDto").append(')') }
}
