/*
 * Converts OgsSetItem to and from JSON objects with seven keys, id first. fromJson reads the keys
 * in any order and skips unknown ones. id, osid, gid, g, time and uid must be present and
 * non-null; name may be null or absent and then stays null. A JSON null throws as soon as it is
 * read, and a missing key throws once the object has ended. toJson writes all seven keys in
 * declaration order.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OgsSetItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OgsSetItem>() {
    /**
     * Indices run from 0 for id to 6 for uid and match the when branches below, so reordering this
     * list means renumbering them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "osid",
            "gid",
            "name",
            "g",
            "time",
            "uid",
        )

    /**
     * Shared by id, osid, gid and uid; the Short adapter serves g and time.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val shortAdapter: JsonAdapter<Short> =
        moshi.adapter(Short::class.java, emptySet(), "g")

    override fun toString(): String =
        buildString(32) {
            append("GeneratedJsonAdapter(").append("OgsSetItem").append(')')
        }

    override fun fromJson(reader: JsonReader): OgsSetItem {
        // Locals stay null until their key is read; a duplicate key overwrites the earlier value.
        var id: Long? = null
        var osid: Long? = null
        var gid: Long? = null
        var name: String? = null
        var g: Short? = null
        var time: Short? = null
        var uid: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id throws here with the reader's position, rather than being
                    // reported later as missing.
                    id =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    osid =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("osid", "osid", reader)
                }
                2 -> {
                    gid =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("gid", "gid", reader)
                }
                3 -> {
                    // Only name skips the null check, so a null or missing name is passed on as
                    // null.
                    name = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    g =
                        shortAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("g", "g", reader)
                }
                5 -> {
                    time =
                        shortAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("time", "time", reader)
                }
                6 -> {
                    uid =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("uid", "uid", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in the order id, osid, gid, g, time, uid, and the first absent one
        // is reported. Example: an object holding only name and uid fails on id.
        return OgsSetItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            osid = osid ?: throw Util.missingProperty("osid", "osid", reader),
            gid = gid ?: throw Util.missingProperty("gid", "gid", reader),
            name = name,
            g = g ?: throw Util.missingProperty("g", "g", reader),
            time = time ?: throw Util.missingProperty("time", "time", reader),
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OgsSetItem?,
    ) {
        // Null is refused; wrapping the adapter with nullSafe writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in declaration order, with id first and uid last.
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("osid")
        longAdapter.toJson(writer, value.osid)
        writer.name("gid")
        longAdapter.toJson(writer, value.gid)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("g")
        shortAdapter.toJson(writer, value.g)
        writer.name("time")
        shortAdapter.toJson(writer, value.time)
        writer.name("uid")
        longAdapter.toJson(writer, value.uid)
        writer.endObject()
    }
}
