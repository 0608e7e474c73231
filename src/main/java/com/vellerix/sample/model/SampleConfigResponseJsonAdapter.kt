/*
 * Reads and writes SampleConfigResponse as a JSON object keyed ok, code, msg and data, handing
 * each value to a per-type adapter taken from Moshi. fromJson records the keys it saw in a bit
 * mask and uses it to choose between the plain constructor and a default-argument constructor that
 * is looked up once and cached. toJson writes all four keys in a fixed order.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SampleConfigResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SampleConfigResponse>() {
    /**
     * The position of each name here is the number matched in fromJson's when branches: ok 0, code
     * 1, msg 2, data 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ok", "code", "msg", "data")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "ok")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "msg")

    private val nullableCanteenAdapter: JsonAdapter<Canteen?> =
        moshi.adapter(Canteen::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<SampleConfigResponse>? = null

    override fun fromJson(reader: JsonReader): SampleConfigResponse {
        reader.beginObject()
        var ok: Int? = null
        var code: Int? = null
        var msg: String? = null
        var data: Canteen? = null
        // 读到的字段清掉对应位；未出现的字段位保持为 1，交给默认参数构造函数
        var mask = -1

        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value, and an explicit JSON null is kept as
            // null while still clearing that field's bit.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ok = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    data = nullableCanteenAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()

        // Clearing bits 0 to 3 of -1 leaves -16, so this holds only when all four keys appeared.
        // Example: only ok and msg present gives -1 & ~1 & ~4 = -6, with bits 1 and 3 still set,
        // so code and data fall back to their defaults.
        if (mask == -16) {
            return SampleConfigResponse(ok, code, msg, data)
        }

        val constructor = constructorRef ?: SampleConfigResponse::class.java
            .getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Canteen::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            .also { constructorRef = it }

        // The argument order is the four fields, then the mask, then a marker passed as null. Mask
        // bits that are still set tell the constructor which parameters to default.
        return constructor.newInstance(ok, code, msg, data, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: SampleConfigResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("ok")
        nullableIntAdapter.toJson(writer, value.ok)
        writer.name("code")
        nullableIntAdapter.toJson(writer, value.code)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value.msg)
        writer.name("data")
        nullableCanteenAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SampleConfigResponse)"
}
