/*
 * Converts DisposeRequest to and from a JSON object with keys id, uid, udid, time and ot. The four
 * Long keys share one adapter, and ot uses an Int adapter. fromJson reads keys in any order, skips
 * unknown ones, and requires every key to be present and non-null. toJson writes all five keys in
 * the order of options.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class DisposeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DisposeRequest>() {
    /**
     * Indexes 0 to 4 from selectName choose the when branches in fromJson, so this order and those
     * branches must change together.
     */
    private val options: Options = Options.of("id", "uid", "udid", "time", "ot")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "id")

    /**
     * ot is the only Int field, so it needs its own primitive adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "ot")

    override fun fromJson(reader: JsonReader): DisposeRequest {
        var id: Long? = null
        var uid: Long? = null
        var udid: Long? = null
        var time: Long? = null
        var ot: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key given as JSON null fails at once via unexpectedNull, and a repeated key
                // overwrites the earlier value.
                0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> uid = longAdapter.fromJson(reader) ?: throw unexpectedNull("uid", "uid", reader)
                2 -> udid = longAdapter.fromJson(reader) ?: throw unexpectedNull("udid", "udid",
                    reader)
                3 -> time = longAdapter.fromJson(reader) ?: throw unexpectedNull("time", "time",
                    reader)
                4 -> ot = intAdapter.fromJson(reader) ?: throw unexpectedNull("ot", "ot", reader)
            }
        }
        reader.endObject()
        // Missing keys are reported in parameter order, so with both uid and ot absent the error
        // names uid.
        return DisposeRequest(
            id = id ?: throw missingProperty("id", "id", reader),
            uid = uid ?: throw missingProperty("uid", "uid", reader),
            udid = udid ?: throw missingProperty("udid", "udid", reader),
            time = time ?: throw missingProperty("time", "time", reader),
            ot = ot ?: throw missingProperty("ot", "ot", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DisposeRequest?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)

        writer.name("uid")
        longAdapter.toJson(writer, value.uid)

        writer.name("udid")
        longAdapter.toJson(writer, value.udid)

        writer.name("time")
        longAdapter.toJson(writer, value.time)

        writer.name("ot")
        intAdapter.toJson(writer, value.ot)

        writer.endObject()
    }

    override fun toString(): String {
        // 36 equals the length of GeneratedJsonAdapter(DisposeRequest).
        return buildString(36) {
            append("GeneratedJsonAdapter")
            append('(')
            append("DisposeRequest")
            append(')')
        }
    }
}
