/*
 * Converts Shop to and from a JSON object keyed id, name, box, g and goods, using one Moshi
 * adapter per property type. The two list adapters are built from parameterized List types.
 * fromJson tracks the keys it saw in a five-bit mask and calls the plain constructor when all five
 * appeared; otherwise it calls a cached default-argument constructor. toJson rejects a null Shop
 * and writes the five keys in a fixed order.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShopJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Shop>() {
    /**
     * The position of each name is the number matched in the when branches below: id 0, name 1,
     * box 2, g 3, goods 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "box", "g", "goods")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(),
            "box",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "g")

    private val nullableListOfGoodsAdapter: JsonAdapter<List<Goods>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Goods::class.java),
            emptySet(),
            "goods",
        )

    @Volatile
    private var constructorRef: Constructor<Shop>? = null

    override fun fromJson(reader: JsonReader): Shop {
        reader.beginObject()
        var id: Long? = null
        var name: String? = null
        var box: List<Int>? = null
        var g: Int? = null
        var goods: List<Goods>? = null
        // 读到的字段清掉对应位；未出现的字段位保持为 1，交给默认参数构造函数
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options list yield -1 and are skipped together with their
                    // value, so extra fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    box = nullableListOfIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    g = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    goods = nullableListOfGoodsAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all five bits turns -1 into -32. Example: input with only id and goods gives -1
        // & ~1 & ~16 = -18, which leaves bits 1, 2 and 3 set, so name, box and g take their
        // defaults.
        if (mask == -32) {
            return Shop(id, name, box, g, goods)
        }

        // Both list parameters are looked up as the raw List type because generic types are erased
        // at runtime. The mask is a primitive int, and the final marker parameter receives null.
        // Concurrent first calls may each do the lookup, and either result gets cached.
        val constructor = constructorRef ?: Shop::class.java
            .getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                List::class.java,
                Int::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            .also { constructorRef = it }

        return constructor.newInstance(id, name, box, g, goods, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Shop?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Null properties are still handed to their value adapters; whether those keys appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("box")
        nullableListOfIntAdapter.toJson(writer, value.box)
        writer.name("g")
        nullableIntAdapter.toJson(writer, value.g)
        writer.name("goods")
        nullableListOfGoodsAdapter.toJson(writer, value.goods)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Shop)"
}
