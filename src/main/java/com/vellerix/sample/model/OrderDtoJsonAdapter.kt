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

class OrderDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderDto>() {
    /**
     * The when branches below are numbered by position in this list, so reordering names here
     * means renumbering the branches.
     */
    private val options: Options = Options.of("idloc", "fk", "day", "meal", "uidDispose", "timeDispose")

    /**
     * This one adapter serves every Long field, not just idloc.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "idloc")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "day")

    private val byteAdapter: JsonAdapter<Byte> =
        moshi.adapter(Byte::class.java, emptySet(), "meal")

    override fun fromJson(reader: JsonReader): OrderDto {
        reader.g()

        // These start as null so that a field never seen in the input can be told apart from one
        // that was read.
        var idloc: Long? = null
        var fk: Long? = null
        var day: Int? = null
        var meal: Byte? = null
        var uidDispose: Long? = null
        var timeDispose: Long? = null
        while (reader.K()) {
            when (reader.t0(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.u0()
                    reader.w0()
                }
                // An explicit JSON null for a required field throws here, before the rest of the
                // object is read.
                0 -> idloc = longAdapter.fromJson(reader)?: throw Util.j("idloc","idloc", reader)
                1 -> fk = longAdapter.fromJson(reader)?: throw Util.j("fk","fk", reader)
                2 -> day = intAdapter.fromJson(reader)?: throw Util.j("day","day", reader)
                3 -> meal = byteAdapter.fromJson(reader)?: throw Util.j("meal","meal", reader)
                4 -> uidDispose = longAdapter.fromJson(reader)?: throw Util.j("uidDispose","uidDispose", reader)
                5 -> timeDispose = longAdapter.fromJson(reader)?: throw Util.j("timeDispose","timeDispose", reader)
                else -> {}
            }
        }
        reader.D()
        // A field that was absent is still null here and throws, so every one of the six keys must
        // appear.
        return OrderDto(
            idloc = idloc ?: throw Util.e("idloc","idloc", reader),
            fk = fk ?: throw Util.e("fk","fk", reader),
            day = day ?: throw Util.e("day","day", reader),
            meal = meal ?: throw Util.e("meal","meal", reader),
            uidDispose = uidDispose ?: throw Util.e("uidDispose","uidDispose", reader),
            timeDispose = timeDispose ?: throw Util.e("timeDispose","timeDispose", reader)
        )
    }

    /**
     * A null value throws rather than writing JSON null. Keys are written in the order of the
     * calls below.
     */
    override fun toJson(writer: JsonWriter, value_: OrderDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.r()
        writer.F("idloc")
        longAdapter.toJson(writer, value_.idloc)
        writer.F("fk")
        longAdapter.toJson(writer, value_.fk)
        writer.F("day")
        intAdapter.toJson(writer, value_.day)
        writer.F("meal")
        byteAdapter.toJson(writer, value_.meal)
        writer.F("uidDispose")
        longAdapter.toJson(writer, value_.uidDispose)
        writer.F("timeDispose")
        longAdapter.toJson(writer, value_.timeDispose)
        writer.B()
    }

    /**
     * Capacity 30 is the exact length: 21 for the prefix, 8 for OrderDto and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("OrderDto").append(')') }
}
