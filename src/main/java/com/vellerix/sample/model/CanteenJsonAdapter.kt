/*
 * Converts Canteen to and from JSON objects, using one Moshi adapter per property type. fromJson
 * reads keys in any order and records which ones it saw in a bitmask. It then calls the primary
 * constructor when all eight keys appeared. Otherwise it calls Kotlin's default-argument
 * constructor, so absent keys get their declared defaults. toJson writes all eight keys in a fixed
 * order, and the only mutable state is the cached constructor reference.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CanteenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Canteen>() {
    /**
     * Key order here fixes the indexes selectName returns, which the when branches and mask bits
     * in fromJson depend on, so reordering means changing both.
     */
    private val options: Options = Options.of("name", "box", "g", "meals", "sids", "shops", "label", "tag")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "box")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "g")

    private val nullableListOfMealModelAdapter: JsonAdapter<List<MealModel>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java, MealModel::class.java),
        emptySet(), "meals")

    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "sids")

    private val nullableMapOfStringShopAdapter: JsonAdapter<Map<String, Shop>?> = moshi.adapter(Types.newParameterizedType(
        Map::class.java, String::class.java, Shop::class.java),
        emptySet(), "shops")

    /**
     * Shared by label and tag, since both are Byte?.
     */
    private val nullableByteAdapter: JsonAdapter<Byte?> = moshi.adapter(Byte::class.javaObjectType,
        emptySet(), "label")

    @Volatile
    private var constructorRef: Constructor<Canteen>? = null

    override fun fromJson(reader: JsonReader): Canteen {
        var name: String? = null
        var box: List<Int>? = null
        var g: Int? = null
        var meals: List<MealModel>? = null
        var sids: List<Long>? = null
        var shops: Map<String, Shop>? = null
        var label: Byte? = null
        var tag: Byte? = null
        // Starts with all 32 bits set; reading key index n clears bit n, so a bit still set means
        // that key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields in the JSON are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    box = nullableListOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null for g still clears the bit, so g becomes null rather than its
                    // default; only an absent key gets the default.
                    g = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    meals = nullableListOfMealModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    sids = nullableListOfLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    shops = nullableMapOfStringShopAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    label = nullableByteAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    tag = nullableByteAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
        }
    }
        reader.endObject()
        // All eight low bits cleared means every key was present, so the plain constructor
        // suffices; a body missing only g leaves bit 2 set, mask0 is 0xffffff04, and the else
        // branch runs.
        return if (mask0 == 0xffffff00.toInt()) {
            Canteen(
                name = name,
                box = box,
                g = g,
                meals = meals,
                sids = sids,
                shops = shops,
                label = label,
                tag = tag
            )
        } else {
            // The signature is the eight property types followed by the int mask and the marker
            // type, matching Kotlin's constructor overload for parameters with default values.
            val localConstructor = this.constructorRef ?:
                Canteen::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaObjectType,
                List::class.java,
                List::class.java,
                Map::class.java,
                Byte::class.javaObjectType,
                Byte::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Passing mask0 as the bitmask makes each parameter whose bit is set ignore the passed
            // null and take its default; the final null fills the marker slot.
            localConstructor.newInstance(
                name,
                box,
                g,
                meals,
                sids,
                shops,
                label,
                tag,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Canteen?) {
        // A null value is rejected instead of being written as JSON null; callers that need that
        // use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written even when their values are null; whether null values appear in the
        // output depends on the writer's serializeNulls setting.
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("box")
        nullableListOfIntAdapter.toJson(writer, value.box)

        writer.name("g")
        nullableIntAdapter.toJson(writer, value.g)

        writer.name("meals")
        nullableListOfMealModelAdapter.toJson(writer, value.meals)

        writer.name("sids")
        nullableListOfLongAdapter.toJson(writer, value.sids)

        writer.name("shops")
        nullableMapOfStringShopAdapter.toJson(writer, value.shops)

        writer.name("label")
        nullableByteAdapter.toJson(writer, value.label)

        writer.name("tag")
        nullableByteAdapter.toJson(writer, value.tag)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 29 is the exact length of GeneratedJsonAdapter(Canteen).
        return buildString(29) {
            append("GeneratedJsonAdapter")
            append('(')
            append("Canteen")
            append(')')
        }
    }
}
