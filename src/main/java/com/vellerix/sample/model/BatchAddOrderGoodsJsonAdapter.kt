/*
 * Reads and writes BatchAddOrderGoods as a JSON object with Moshi, using one child adapter for
 * each distinct property type. fromJson reads keys into nullable locals and records in mask0
 * whether id, the only defaulted property, appeared. It then calls either the primary constructor
 * or the cached default-arguments constructor. toJson writes all six keys in declaration order.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BatchAddOrderGoodsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BatchAddOrderGoods>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "gid", "name", "g", "time",
      "uid")

  /**
   * The boxed Long type lets a JSON null for id become null, while gid and uid use the
   * primitive-type adapter below, where a null result becomes an error.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "gid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * One adapter serves both Short properties, g and time.
   */
  private val shortAdapter: JsonAdapter<Short> = moshi.adapter(Short::class.javaPrimitiveType,
      emptySet(), "g")

  @Volatile
  private var constructorRef: Constructor<BatchAddOrderGoods>? = null

  /**
   * Capacity 40 is the exact length: 21 characters of prefix, 18 of class name and 1 parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BatchAddOrderGoods").append(')')
  }
  override fun fromJson(reader: JsonReader): BatchAddOrderGoods {
    var id: Long? = null
    var gid: Long? = null
    var name: String? = null
    var g: Short? = null
    var time: Short? = null
    var uid: Long? = null
    // Only bit 0 is used; it stands for id at constructor position 0 and is cleared once the id
    // key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit null for a primitive property fails here at once instead of at
          // construction.
          gid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gid", "gid", reader)
        }
        // name has no default, so the mask does not track it; an absent name stays null and is
        // passed explicitly as null.
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> {
          g = shortAdapter.fromJson(reader) ?: throw Util.unexpectedNull("g", "g", reader)
        }
        4 -> {
          time = shortAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
        }
        5 -> {
          uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means id was read, so all arguments are known. Example:
    // {"gid":1,"g":2,"time":3,"uid":4} leaves mask0 at -1, so the reflective branch runs and id
    // takes its default, null.
    if (mask0 == 0xfffffffe.toInt()) {
      return BatchAddOrderGoods(
        id = id,
        gid = gid ?: throw Util.missingProperty("gid", "gid", reader),
        name = name,
        g = g ?: throw Util.missingProperty("g", "g", reader),
        time = time ?: throw Util.missingProperty("time", "time", reader),
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader)
      )
    } else {
      // The parameter list mirrors the constructor, followed by the Int mask and the marker Kotlin
      // adds for default arguments. The lookup result is cached in constructorRef for later calls.
      val localConstructor: Constructor<BatchAddOrderGoods> = this.constructorRef ?: BatchAddOrderGoods::class.java.getDeclaredConstructor(Long::class.javaObjectType, Long::class.javaPrimitiveType, String::class.java, Short::class.javaPrimitiveType, Short::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // A missing gid, g, time or uid throws missingProperty here, naming the key, and bit 0 of
      // mask0 tells the constructor whether to replace id with its default.
      return localConstructor.newInstance(id,
          gid ?: throw Util.missingProperty("gid", "gid", reader), name,
          g ?: throw Util.missingProperty("g", "g", reader), time ?:
          throw Util.missingProperty("time", "time", reader), uid ?:
          throw Util.missingProperty("uid", "uid", reader), mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BatchAddOrderGoods?) {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    // Every key is written, including id and name when they are null; the writer's serializeNulls
    // setting decides whether those null entries appear.
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("gid")
    longAdapter.toJson(writer, value_.gid)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("g")
    shortAdapter.toJson(writer, value_.g)
    writer.name("time")
    shortAdapter.toJson(writer, value_.time)
    writer.name("uid")
    longAdapter.toJson(writer, value_.uid)
    writer.endObject()
  }
}
