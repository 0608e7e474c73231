/*
 * Converts MealModel to and from JSON objects with the keys meal, t1 and t2. fromJson reads the
 * keys in any order and skips unknown ones. It throws when a known key holds null or never
 * appears, so it builds a MealModel only from a complete object. toJson writes the three keys in a
 * fixed order.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MealModelJsonAdapter(moshi: Moshi) : JsonAdapter<MealModel>() {
    /**
     * selectName maps meal to 0, t1 to 1 and t2 to 2, and any other key to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("meal", "t1", "t2")
    private val byteAdapter: JsonAdapter<Byte> =
        moshi.adapter(Byte::class.java, emptySet(), "meal")
    /**
     * This one Short adapter serves both t1 and t2.
     */
    private val shortAdapter: JsonAdapter<Short> =
        moshi.adapter(Short::class.java, emptySet(), "t1")

    override fun toString(): String {
        // 31 is the exact length of GeneratedJsonAdapter(MealModel).
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("MealModel").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): MealModel {
        // Locals are nullable so that null can mean the key has not been seen yet.
        var meal: Byte? = null
        var t1: Short? = null
        var t2: Short? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    meal = byteAdapter.fromJson(reader)
                    // A JSON null for a non-null field fails at once, and the error carries the
                    // reader's position.
                    if (meal == null) {
                        throw Util.unexpectedNull("meal", "meal", reader)
                    }
                }

                1 -> {
                    t1 = shortAdapter.fromJson(reader)
                    if (t1 == null) {
                        throw Util.unexpectedNull("t1", "t1", reader)
                    }
                }

                2 -> {
                    t2 = shortAdapter.fromJson(reader)
                    if (t2 == null) {
                        throw Util.unexpectedNull("t2", "t2", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in the order meal, t1, t2, so only the first absent key is reported.
        if (meal == null) {
            throw Util.missingProperty("meal", "meal", reader)
        }
        if (t1 == null) {
            throw Util.missingProperty("t1", "t1", reader)
        }
        if (t2 == null) {
            throw Util.missingProperty("t2", "t2", reader)
        }
        return MealModel(
            meal,
            t1,
            t2
        )
    }

    override fun toJson(writer: JsonWriter, value_: MealModel?) {
        // Null is refused; wrapping the adapter with nullSafe writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("meal")
        byteAdapter.toJson(writer, value_.meal)
        writer.name("t1")
        shortAdapter.toJson(writer, value_.t1)
        writer.name("t2")
        shortAdapter.toJson(writer, value_.t2)
        writer.endObject()
    }
}
