/*
 * Converts BatchAddOrderItem to and from a JSON object, delegating each field to a child adapter
 * and nested shops to a list adapter. fromJson accepts keys in any order, skips unknown ones and
 * rejects null or absent required fields. A bitmask notes whether id appeared, which chooses
 * between the plain constructor and a cached reflective call to Kotlin's default-arguments
 * constructor. toJson writes every key in a fixed order.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BatchAddOrderItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BatchAddOrderItem>() {
  /**
   * Indices 0 to 6 must stay aligned with the when branches in fromJson; "oss" is the JSON key for
   * shops.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "meal",
      "day",
      "fk",
      "uid",
      "timeSampleEnd",
      "oss")

  /**
   * Boxed Long adapter, so a JSON null for id decodes to null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val byteAdapter: JsonAdapter<Byte> = moshi.adapter(Byte::class.java, emptySet(), "meal")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "day")

  /**
   * Shared by fk and uid.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "fk")

  private val shortAdapter: JsonAdapter<Short> = moshi.adapter(Short::class.java, emptySet(),
      "timeSampleEnd")

  private val listOfBatchAddOrderShopAdapter: JsonAdapter<List<BatchAddOrderShop>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, BatchAddOrderShop::class.java),
      emptySet(), "shops")

  @Volatile
  private var constructorRef: Constructor<BatchAddOrderItem>? = null

  override fun toString(): String = "GeneratedJsonAdapter(BatchAddOrderItem)"

  override fun fromJson(reader: JsonReader): BatchAddOrderItem {
    var id: Long? = null
    var meal: Byte? = null
    var day: Int? = null
    var fk: Long? = null
    var uid: Long? = null
    var timeSampleEnd: Short? = null
    var shops: List<BatchAddOrderShop>? = null
    // Bit 0 stands for id. When it is set, the defaults constructor uses id's default. Starting at
    // -1 sets every bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          // Marks id as present even when its value was null: -1 and 0xfffffffe gives 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          meal = byteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meal", "meal", reader)
        }
        2 -> {
          day = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day", reader)
        }
        3 -> {
          fk = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fk", "fk", reader)
        }
        4 -> {
          uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        }
        5 -> {
          timeSampleEnd = shortAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("timeSampleEnd", "timeSampleEnd", reader)
        }
        6 -> {
          // Errors give both the property name shops and the JSON key oss.
          shops = listOfBatchAddOrderShopAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("shops", "oss", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // id is the only defaulted parameter, so this value means every parameter was supplied and no
    // reflection is needed.
    if (mask0 == 0xfffffffe.toInt()) {
      if (meal == null) {
        throw Util.missingProperty("meal", "meal", reader)
      }

      if (day == null) {
        throw Util.missingProperty("day", "day", reader)
      }

      if (fk == null) {
        throw Util.missingProperty("fk", "fk", reader)
      }

      if (uid == null) {
        throw Util.missingProperty("uid", "uid", reader)
      }

      if (timeSampleEnd == null) {
        throw Util.missingProperty("timeSampleEnd", "timeSampleEnd", reader)
      }

      if (shops == null) {
        throw Util.missingProperty("shops", "oss", reader)
      }

      return BatchAddOrderItem(
        id = id,
        meal = meal,
        day = day,
        fk = fk,
        uid = uid,
        timeSampleEnd = timeSampleEnd,
        shops = shops
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // Parameter types follow the property order, then the Int mask and the marker type,
        // matching how Kotlin lays out a defaults constructor.
        localConstructor = BatchAddOrderItem::class.java.getDeclaredConstructor(Long::class.javaObjectType,
            Byte::class.java, Int::class.java, Long::class.java, Long::class.java, Short::class.java,
            MutableList::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Required fields are still checked so that an absent key fails with a missingProperty error
      // naming it.
      if (meal == null) {
        throw Util.missingProperty("meal", "meal", reader)
      }

      if (day == null) {
        throw Util.missingProperty("day", "day", reader)
      }

      if (fk == null) {
        throw Util.missingProperty("fk", "fk", reader)
      }

      if (uid == null) {
        throw Util.missingProperty("uid", "uid", reader)
      }

      if (timeSampleEnd == null) {
        throw Util.missingProperty("timeSampleEnd", "timeSampleEnd", reader)
      }

      if (shops == null) {
        throw Util.missingProperty("shops", "oss", reader)
      }

      // Here mask0 is still -1, so the constructor ignores the null passed for id and applies its
      // default; the last null fills the marker slot.
      val result = localConstructor.newInstance(
          id,
          meal,
          day,
          fk,
          uid,
          timeSampleEnd,
          shops,
          mask0,
          null
      )
      return result
    }
  }

  override fun toJson(writer: JsonWriter, value_: BatchAddOrderItem?) {
    // Callers that need to write null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // id is written even when null; whether the name then appears depends on the writer's
    // serializeNulls setting.
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("meal")
    byteAdapter.toJson(writer, value_.meal)
    writer.name("day")
    intAdapter.toJson(writer, value_.day)
    writer.name("fk")
    longAdapter.toJson(writer, value_.fk)
    writer.name("uid")
    longAdapter.toJson(writer, value_.uid)
    writer.name("timeSampleEnd")
    shortAdapter.toJson(writer, value_.timeSampleEnd)
    writer.name("oss")
    listOfBatchAddOrderShopAdapter.toJson(writer, value_.shops)
    writer.endObject()
  }
}
