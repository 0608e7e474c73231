/*
 * Converts DisposeResponse to and from a JSON object with keys ok and msg. Both properties are
 * nullable and have no defaults. So fromJson treats an absent key and a JSON null alike, leaving
 * the value null, and never fails on missing keys. No bitmask or default-argument constructor is
 * needed.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DisposeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DisposeResponse>() {
    private val options: Options = Options.of("ok", "msg")

    private val nullableByteAdapter: JsonAdapter<Byte?> = moshi.adapter(Byte::class.javaObjectType,
        emptySet(), "ok")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "msg")

    override fun fromJson(reader: JsonReader): DisposeResponse {
        var ok: Byte? = null
        var msg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unrecognized keys and their values are skipped.
                    reader.skipValue()
                }
                // A repeated key keeps its last value.
                0 -> ok = nullableByteAdapter.fromJson(reader)
                1 -> msg = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DisposeResponse(
            ok = ok,
            msg = msg
        )
    }

    override fun toJson(writer: JsonWriter, value: DisposeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null ok or msg is handed to the adapter as is; whether it appears in the output
        // follows the writer's serializeNulls setting.
        writer.name("ok")
        nullableByteAdapter.toJson(writer, value.ok)

        writer.name("msg")
        nullableStringAdapter.toJson(writer, value.msg)

        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the length of GeneratedJsonAdapter(DisposeResponse).
        return buildString(37) {
            append("GeneratedJsonAdapter")
            append('(')
            append("DisposeResponse")
            append(')')
        }
    }
}
