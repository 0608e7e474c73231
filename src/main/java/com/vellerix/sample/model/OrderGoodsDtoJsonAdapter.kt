/*
 * Reads and writes OrderGoodsDto as a flat JSON object. fromJson collects values by key into
 * nullable locals and skips unknown keys. It builds the DTO after endObject, and a later duplicate
 * key overwrites the earlier one. Seven properties are required and non-null: a JSON null for them
 * throws at once, and an absent key throws when the DTO is built. name is the exception, since
 * both a null and a missing key leave it null. toJson writes all eight keys in declaration order.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderGoodsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderGoodsDto>() {
    /**
     * Positions here are the indices handled in fromJson, from idloc at 0 to uid at 7.
     */
    private val options: Options = Options.of("idloc", "osid", "gid", "name", "g", "time", "tag", "uid")

    /**
     * Shared by the four Long properties idloc, osid, gid and uid.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "idloc")


    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Shared by both Short properties, g and time.
     */
    private val shortAdapter: JsonAdapter<Short> =
        moshi.adapter(Short::class.java, emptySet(), "g")
    private val byteAdapter: JsonAdapter<Byte> =
        moshi.adapter(Byte::class.java, emptySet(), "tag")

    override fun fromJson(reader: JsonReader): OrderGoodsDto {
        reader.beginObject()

        var idloc: Long? = null
        var osid: Long? = null
        var gid: Long? = null
        var name: String? = null
        var g: Short? = null
        var time: Short? = null
        var tag: Byte? = null
        var uid: Long? = null
        while (reader.hasNext()) {
            // An unmatched name yields -1 without being consumed, hence skipName before skipValue.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> idloc = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idloc", "idloc", reader)
                1 -> osid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osid", "osid", reader)
                2 -> gid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gid", "gid", reader)
                // Unlike every other branch, this one has no null check, because name is declared
                // nullable.
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> g = shortAdapter.fromJson(reader) ?: throw Util.unexpectedNull("g", "g", reader)
                5 -> time = shortAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                6 -> tag = byteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
                7 -> uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
            }
        }
        reader.endObject()
        return OrderGoodsDto(
            idloc = idloc ?: throw Util.missingProperty("idloc", "idloc", reader),
            osid = osid ?: throw Util.missingProperty("osid", "osid", reader),
            gid = gid ?: throw Util.missingProperty("gid", "gid", reader),
            name = name,
            g = g ?: throw Util.missingProperty("g", "g", reader),
            time = time ?: throw Util.missingProperty("time", "time", reader),
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader)
        )
    }

    /**
     * Throws on a null DTO; callers needing null output wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: OrderGoodsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("idloc")
        longAdapter.toJson(writer, value_.idloc)
        writer.name("osid")
        longAdapter.toJson(writer, value_.osid)
        writer.name("gid")
        longAdapter.toJson(writer, value_.gid)
        writer.name("name")
        // A null name is passed to the nullable adapter instead of being rejected.
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("g")
        shortAdapter.toJson(writer, value_.g)
        writer.name("time")
        shortAdapter.toJson(writer, value_.time)
        writer.name("tag")
        byteAdapter.toJson(writer, value_.tag)
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.endObject()
    }

    /**
     * Capacity 35 matches the result exactly: 21 characters of prefix, 13 for the class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("OrderGoodsDto").append(')') }
}
