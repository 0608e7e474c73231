package com.vellerix.sample.model

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options
import unnamed.Types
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

class OssAddItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OssAddItem>() {
    private val options:Options = Options.of("oid","sid","ogs")

    private val longAdapter:JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "oid")

    /**
     * This adapter reads ogs as a list of BatchAddOrderGoods.
     */
    private val listOfBatchAddOrderGoodsAdapter:JsonAdapter<List<BatchAddOrderGoods>> =
        moshi.adapter(
            Types.A(
                List::class.java,
                BatchAddOrderGoods::class.java
            ),
            emptySet(),
            "ogs"
        )

    override fun fromJson(reader:JsonReader):OssAddItem{
        reader.g()

        var oid:Long?=null
        var sid:Long?=null
        var ogs:List<BatchAddOrderGoods>?=null
        while(reader.K()){
            when(reader.t0(options)){
                // Unknown name: skip it and its value
                -1->{ reader.u0(); reader.w0() }
                0->oid=longAdapter.fromJson(reader)?: throw Util.j("oid","oid",reader)
                1->sid=longAdapter.fromJson(reader)?: throw Util.j("sid","sid",reader)
                // A null ogs throws, but an empty list passes through.
                2->ogs=listOfBatchAddOrderGoodsAdapter.fromJson(reader)?: throw Util.j("ogs","ogs",reader)
                else -> {}
            }
        }
        reader.D()
        // oid, sid and ogs must all be present.
        return OssAddItem(
            oid=oid?: throw Util.e("oid","oid",reader),
            sid=sid?: throw Util.e("sid","sid",reader),
            ogs=ogs?: throw Util.e("ogs","ogs",reader))
    }

    override fun toJson(writer:JsonWriter,value_:OssAddItem?) {
        // A null value must not reach this point. Callers needing null output have to wrap the
        // adapter.
        if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.r()

        writer.F("oid")
        longAdapter.toJson(writer,value_.oid)
        writer.F("sid")
        longAdapter.toJson(writer,value_.sid)
        writer.F("ogs")
        listOfBatchAddOrderGoodsAdapter.toJson(writer,value_.ogs)
        writer.B()
    }

    /**
     * 21 + 10 + 1 = 32, the exact length of the result.
     */
    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("OssAddItem").append(')') }
}
