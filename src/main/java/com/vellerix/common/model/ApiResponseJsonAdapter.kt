/*
 * Reads and writes ApiResponse JSON for one concrete payload type, handing each field to an
 * adapter built once when the adapter is constructed. fromJson walks the object key by key,
 * matches names against RESPONSE_OPTIONS and fills local variables, so missing keys stay null and
 * unknown keys are dropped. toJson writes the three keys in a fixed order. The indexes in
 * RESPONSE_OPTIONS must stay in step with the branches in fromJson.
 */
package com.vellerix.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * 泛型响应适配器：ok(Byte) / data(T) / msg(String)
 * data 的实际类型由 types[0] 传入。
 */
class ApiResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<ApiResponse<T>>() {

    /**
     * This runs before the property initializers below, so a wrong count fails with
     * IllegalArgumentException instead of indexing an empty types array.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " + types.size
        }
    }

    /**
     * The boxed java.lang.Byte class is used so ok can be null.
     */
    private val byteAdapter: JsonAdapter<Byte?> =
        moshi.adapter(Byte::class.javaObjectType, emptySet(), "ok")

    /**
     * This resolves the adapter for T from the single entry checked above.
     */
    private val dataAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "msg")

    /**
     * For example, {"msg":"x","extra":5} gives ApiResponse(null, null, "x"), because extra is
     * skipped and the other keys are never seen.
     */
    override fun fromJson(reader: JsonReader): ApiResponse<T>? {
        var ok: Byte? = null
        var data: T? = null
        var msg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(RESPONSE_OPTIONS)) {
                0 -> ok = byteAdapter.fromJson(reader)
                1 -> data = dataAdapter.fromJson(reader)
                2 -> msg = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its value
                    // must both be skipped to move on to the next key.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiResponse(ok, data, msg)
    }

    override fun toJson(writer: JsonWriter, value: ApiResponse<T>?) {
        // The adapter cannot write a null response itself; callers must wrap it with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ok")
        byteAdapter.toJson(writer, value.ok)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.endObject()
    }

    /**
     * The capacity of 33 equals the length of the label.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(ApiResponse)") }

    companion object {
        /**
         * The indexes 0, 1 and 2 select ok, data and msg in fromJson, so reordering these names
         * would send values to the wrong adapter.
         */
        private val RESPONSE_OPTIONS =
            JsonReader.Options.of("ok", "data", "msg")
    }
}
