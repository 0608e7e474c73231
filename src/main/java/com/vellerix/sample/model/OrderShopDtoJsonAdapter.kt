package com.vellerix.sample.model

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options
import unnamed.Util
import unnamed.B
import unnamed.D
import unnamed.F
import unnamed.K
import unnamed.g
import unnamed.r
import unnamed.t0
import unnamed.u0
import unnamed.w0

class OrderShopDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderShopDto>() {
    /**
     * Indices 0, 1 and 2 in fromJson map to idloc, oid and sid.
     */
    private val options: Options = Options.of("idloc", "oid", "sid")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "idloc")

    override fun fromJson(reader: JsonReader): OrderShopDto {
        reader.g()

        var idloc: Long? = null
        var oid: Long? = null
        var sid: Long? = null
        while (reader.K()) {
            when (reader.t0(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.u0()
                    reader.w0()
                }
                // A JSON null for any of the three ids throws immediately.
                0 -> idloc = longAdapter.fromJson(reader)?: throw Util.j("idloc","idloc", reader)
                1 -> oid = longAdapter.fromJson(reader)?: throw Util.j("oid","oid", reader)
                2 -> sid = longAdapter.fromJson(reader)?: throw Util.j("sid","sid", reader)
                else -> {}
            }
        }
        reader.D()
        // An object missing any of idloc, oid or sid fails here.
        return OrderShopDto(
            idloc = idloc ?: throw Util.e("idloc","idloc", reader),
            oid = oid ?: throw Util.e("oid","oid", reader),
            sid = sid ?: throw Util.e("sid","sid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderShopDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.r()
        writer.F("idloc")
        longAdapter.toJson(writer, value_.idloc)
        writer.F("oid")
        longAdapter.toJson(writer, value_.oid)
        writer.F("sid")
        longAdapter.toJson(writer, value_.sid)
        writer.B()
    }

    /**
     * 21 + 12 + 1 = 34, the exact length of the result.
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("OrderShopDto").append(')') }
}
