/*
 * Maps OssAddItem to a JSON object with keys oid, sid and ogs, and hands the list to whatever
 * adapter Moshi supplies for List<BatchAddOrderGoods>. fromJson reads keys in any order, skips
 * unknown ones and requires all three, throwing on a JSON null or an absent key. toJson writes the
 * keys back in the same order as the options.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OssAddItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OssAddItem>() {
    private val options:Options = Options.of("oid","sid","ogs")

    private val longAdapter:JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "oid")

    /**
     * Built from a parameterized type so Moshi resolves an adapter for the list's element type,
     * not just a raw List.
     */
    private val listOfBatchAddOrderGoodsAdapter:JsonAdapter<List<BatchAddOrderGoods>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BatchAddOrderGoods::class.java
            ),
            emptySet(),
            "ogs"
        )

    override fun fromJson(reader:JsonReader):OssAddItem{
        reader.beginObject()

        var oid:Long?=null
        var sid:Long?=null
        var ogs:List<BatchAddOrderGoods>?=null
        while(reader.hasNext()){
            when(reader.selectName(options)){
                // Unknown name: skip it and its value
                -1->{ reader.skipName(); reader.skipValue() }
                0->oid=longAdapter.fromJson(reader)?: throw Util.unexpectedNull("oid","oid",reader)
                1->sid=longAdapter.fromJson(reader)?: throw Util.unexpectedNull("sid","sid",reader)
                // Only a null list is rejected here; an empty array yields an empty list.
                2->ogs=listOfBatchAddOrderGoodsAdapter.fromJson(reader)?: throw Util.unexpectedNull("ogs","ogs",reader)
                else -> {}
            }
        }
        reader.endObject()
        return OssAddItem(
            oid=oid?: throw Util.missingProperty("oid","oid",reader),
            sid=sid?: throw Util.missingProperty("sid","sid",reader),
            ogs=ogs?: throw Util.missingProperty("ogs","ogs",reader))
    }

    override fun toJson(writer:JsonWriter,value_:OssAddItem?) {
        // Null input throws; nullSafe() is the way to allow it.
        if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("oid")
        longAdapter.toJson(writer,value_.oid)
        writer.name("sid")
        longAdapter.toJson(writer,value_.sid)
        writer.name("ogs")
        listOfBatchAddOrderGoodsAdapter.toJson(writer,value_.ogs)
        writer.endObject()
    }

    /**
     * Capacity 32 equals the result length: 21 prefix characters, 10 for the class name and 1
     * parenthesis.
     */
    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("OssAddItem").append(')') }
}
