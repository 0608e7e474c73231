/*
 * Converts Goods to and from JSON objects with the keys id, name and mark, passing each value to
 * an adapter that the Moshi instance supplies at construction. fromJson walks the object once and
 * records in a bit mask which known keys appeared. When all three appeared it calls the plain
 * constructor; otherwise it calls Kotlin's default-arguments constructor by reflection and caches
 * the lookup. toJson writes the three keys in a fixed order.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoodsJsonAdapter(moshi: Moshi) : JsonAdapter<Goods>() {
    /**
     * The order of this list fixes the indices selectName returns: 0 is id, 1 is name, 2 is mark,
     * and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "mark")
    /**
     * Boxed types are requested so that a JSON null can come back as a Kotlin null instead of
     * failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableByteAdapter: JsonAdapter<Byte?> =
        moshi.adapter(Byte::class.javaObjectType, emptySet(), "mark")

    /**
     * The constructor is found by reflection on first need and then reused; Volatile lets other
     * threads see it once set, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Goods>? = null

    override fun toString(): String {
        // Capacity 27 is exactly the length of GeneratedJsonAdapter(Goods), so the builder never
        // grows.
        return buildString(27) {
            append("GeneratedJsonAdapter(").append("Goods").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Goods {
        var id: Long? = null
        var name: String? = null
        var mark: Byte? = null
        reader.beginObject()
        // Starts with every bit set; reading a key clears its bit (1 id, 2 name, 4 mark), so a set
        // bit means that key never appeared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, and clearing the bit again
                    // changes nothing.
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    mark = nullableByteAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    // An unknown key is consumed with its whole value, nested structures included,
                    // so the loop stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2 and 4 cleared is -8, so this holds only when every key appeared, even
        // with JSON null. Example: with only id present the mask is -2, and the reflective path
        // runs.
        if (mask0 == -8) {
            return Goods(id, name, mark)
        }
        // Fields were missing: use the synthetic defaults constructor with the presence mask
        val localConstructor = constructorRef
            ?: Goods::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                Byte::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // A set bit in the mask makes Kotlin use that parameter's default; the trailing null is
        // the marker argument. With mask -2, name and mark get their null defaults and id keeps
        // the parsed value.
        return localConstructor.newInstance(id, name, mark, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Goods?) {
        if (value_ == null) {
            // Null is refused rather than written; wrapping the adapter with nullSafe makes it
            // write JSON null instead.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // All keys are written every time; a null value's key appears only if the writer
        // serializes nulls.
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("mark")
        nullableByteAdapter.toJson(writer, value_.mark)
        writer.endObject()
    }
}
