/*
 * Converts DisposeItem to and from a JSON object with keys id, uid and time, all read and written
 * through one Long adapter. fromJson accepts keys in any order, and a repeated key keeps its last
 * value. It fails when any key is null or absent. toJson writes the three keys in a fixed order.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class DisposeItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DisposeItem>() {
    private val options: Options = Options.of("id", "uid", "time")

    /**
     * One adapter serves all three keys, since each is a Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "id")

    override fun fromJson(reader: JsonReader): DisposeItem {
        var id: Long? = null
        var uid: Long? = null
        var time: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys and their values are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null raises an error naming the key, distinct from the
                // missing-key error raised below.
                0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> uid = longAdapter.fromJson(reader) ?: throw unexpectedNull("uid", "uid", reader)
                2 -> time = longAdapter.fromJson(reader) ?: throw unexpectedNull("time", "time",
                    reader)
            }
        }
        reader.endObject()
        // Any local still null here means its key never appeared, so construction fails with
        // missingProperty for the first such key in id, uid, time order.
        return DisposeItem(
            id = id ?: throw missingProperty("id", "id", reader),
            uid = uid ?: throw missingProperty("uid", "uid", reader),
            time = time ?: throw missingProperty("time", "time", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DisposeItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)

        writer.name("uid")
        longAdapter.toJson(writer, value.uid)

        writer.name("time")
        longAdapter.toJson(writer, value.time)

        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the length of GeneratedJsonAdapter(DisposeItem).
        return buildString(33) {
            append("GeneratedJsonAdapter")
            append('(')
            append("DisposeItem")
            append(')')
        }
    }
}
