/*
 * Converts BatchAddOrderShop to and from JSON, delegating nested goods to a list adapter. fromJson
 * skips unknown keys and fails on a null or absent sid or ogs. Bit 0 of a mask tracks whether id
 * appeared, which chooses the direct constructor or a cached reflective one that applies id's
 * default.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BatchAddOrderShopJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BatchAddOrderShop>() {
  /**
   * Indices 0 to 2 match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "sid",
      "ogs")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "sid")

  private val listOfBatchAddOrderGoodsAdapter: JsonAdapter<List<BatchAddOrderGoods>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, BatchAddOrderGoods::class.java),
      emptySet(), "ogs")

  /**
   * Defaults constructor used when id is absent, looked up once and reused across calls.
   */
  @Volatile
  private var constructorRef: Constructor<BatchAddOrderShop>? = null

  override fun toString(): String = "GeneratedJsonAdapter(BatchAddOrderShop)"

  override fun fromJson(reader: JsonReader): BatchAddOrderShop {
    var id: Long? = null
    var sid: Long? = null
    var ogs: List<BatchAddOrderGoods>? = null
    // Bit 0 is id's use-default flag; -1 keeps every flag set until id is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          // For example, -1 becomes 0xfffffffe, which the check after the loop matches.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          sid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sid", "sid", reader)
        }
        2 -> {
          ogs = listOfBatchAddOrderGoodsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ogs",
              "ogs", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All defaulted parameters are present, so the data class constructor is called directly.
    if (mask0 == 0xfffffffe.toInt()) {
      if (sid == null) {
        throw Util.missingProperty("sid", "sid", reader)
      }

      if (ogs == null) {
        throw Util.missingProperty("ogs", "ogs", reader)
      }

      return BatchAddOrderShop(
        id = id,
        sid = sid,
        ogs = ogs
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // Parameter list: id, sid, ogs, then the Int mask and Kotlin's default-constructor marker.
        localConstructor = BatchAddOrderShop::class.java.getDeclaredConstructor(Long::class.javaObjectType,
            Long::class.java, MutableList::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      if (sid == null) {
        throw Util.missingProperty("sid", "sid", reader)
      }

      if (ogs == null) {
        throw Util.missingProperty("ogs", "ogs", reader)
      }

      // A mask0 of -1 makes the constructor substitute id's default null.
      val result = localConstructor.newInstance(
          id,
          sid,
          ogs,
          mask0,
          null
      )
      return result
    }
  }

  override fun toJson(writer: JsonWriter, value_: BatchAddOrderShop?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written as id, sid, ogs regardless of the input order.
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("sid")
    longAdapter.toJson(writer, value_.sid)
    writer.name("ogs")
    listOfBatchAddOrderGoodsAdapter.toJson(writer, value_.ogs)
    writer.endObject()
  }
}
