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

class OrderGoodsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderGoodsDto>() {
    /**
     * The branch numbers in fromJson follow this order: 3 is name and 7 is uid.
     */
    private val options: Options = Options.of("idloc", "osid", "gid", "name", "g", "time", "tag", "uid")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "idloc")


    /**
     * Unlike the others, this adapter is nullable, so a JSON null for name is accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val shortAdapter: JsonAdapter<Short> =
        moshi.adapter(Short::class.java, emptySet(), "g")
    private val byteAdapter: JsonAdapter<Byte> =
        moshi.adapter(Byte::class.java, emptySet(), "tag")

    override fun fromJson(reader: JsonReader): OrderGoodsDto {
        reader.g()

        // A null left in any of these after the loop, except name, means the key was missing.
        var idloc: Long? = null
        var osid: Long? = null
        var gid: Long? = null
        var name: String? = null
        var g: Short? = null
        var time: Short? = null
        var tag: Byte? = null
        var uid: Long? = null
        while (reader.K()) {
            when (reader.t0(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.u0()
                    reader.w0()
                }
                0 -> idloc = longAdapter.fromJson(reader) ?: throw Util.j("idloc", "idloc", reader)
                1 -> osid = longAdapter.fromJson(reader) ?: throw Util.j("osid", "osid", reader)
                2 -> gid = longAdapter.fromJson(reader) ?: throw Util.j("gid", "gid", reader)
                // There is no throw here: null or a missing name both leave name null.
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> g = shortAdapter.fromJson(reader) ?: throw Util.j("g", "g", reader)
                5 -> time = shortAdapter.fromJson(reader) ?: throw Util.j("time", "time", reader)
                6 -> tag = byteAdapter.fromJson(reader) ?: throw Util.j("tag", "tag", reader)
                7 -> uid = longAdapter.fromJson(reader) ?: throw Util.j("uid", "uid", reader)
            }
        }
        reader.D()
        // Seven of the eight keys are required. Only name may be absent.
        return OrderGoodsDto(
            idloc = idloc ?: throw Util.e("idloc", "idloc", reader),
            osid = osid ?: throw Util.e("osid", "osid", reader),
            gid = gid ?: throw Util.e("gid", "gid", reader),
            name = name,
            g = g ?: throw Util.e("g", "g", reader),
            time = time ?: throw Util.e("time", "time", reader),
            tag = tag ?: throw Util.e("tag", "tag", reader),
            uid = uid ?: throw Util.e("uid", "uid", reader)
        )
    }

    /**
     * A null OrderGoodsDto throws, but a null name inside one is still written.
     */
    override fun toJson(writer: JsonWriter, value_: OrderGoodsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.r()
        writer.F("idloc")
        longAdapter.toJson(writer, value_.idloc)
        writer.F("osid")
        longAdapter.toJson(writer, value_.osid)
        writer.F("gid")
        longAdapter.toJson(writer, value_.gid)
        writer.F("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.F("g")
        shortAdapter.toJson(writer, value_.g)
        writer.F("time")
        shortAdapter.toJson(writer, value_.time)
        writer.F("tag")
        byteAdapter.toJson(writer, value_.tag)
        writer.F("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.B()
    }

    /**
     * 21 + 13 + 1 = 35, the exact length of the result.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("OrderGoodsDto").append(')') }
}
