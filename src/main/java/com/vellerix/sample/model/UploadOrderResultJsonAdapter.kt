/*
 * Converts an UploadOrderResult to and from a JSON object with keys orderId, shopIds and goodsIds,
 * using a Long adapter and one shared Map<String, Long> adapter for both maps. fromJson rejects a
 * JSON null in any of the three fields and tracks the keys it saw in a bitmask. It calls the plain
 * constructor only when all three keys appeared; otherwise it uses a cached reflective constructor
 * so that 0 and empty maps fill the gaps. toJson always writes the three keys in that order.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UploadOrderResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UploadOrderResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "shopIds", "goodsIds")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet<Annotation>(),
      "orderId")

  /**
   * Map values use the boxed Long type because generic type arguments cannot be primitive.
   */
  private val mapOfStringLongAdapter: JsonAdapter<Map<String, Long>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Long::class.javaObjectType),
      emptySet<Annotation>(), "shopIds")

  @Volatile
  private var constructorRef:
      Constructor<UploadOrderResult>? = null

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(UploadOrderResult)")
  }

  override fun fromJson(reader: JsonReader): UploadOrderResult {
    var orderId: Long? = 0L
    var shopIds: Map<String, Long>? = null
    var goodsIds: Map<String, Long>? = null
    // Bits 0, 1 and 2 stand for orderId, shopIds and goodsIds, and each read clears its bit.
    var mask1: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Unlike a missing key, an explicit null here fails instead of falling back to 0L.
          orderId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "orderId",
              reader)

          mask1 = mask1 and 0xfffffffe.toInt()
        }
        1 -> {
          shopIds = mapOfStringLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopIds",
              "shopIds", reader)

          mask1 = mask1 and 0xfffffffd.toInt()
        }
        2 -> {
          goodsIds = mapOfStringLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsIds",
              "goodsIds", reader)

          mask1 = mask1 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The !! below hold because this mask means every field was given a non-null value; e.g. only
    // orderId present gives 0xfffffffe and takes the reflective path.
    if (mask1 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return UploadOrderResult(
          orderId = orderId!!,
          shopIds = shopIds!!,
          goodsIds = goodsIds!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UploadOrderResult> = this.constructorRef ?:
          UploadOrderResult::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Map::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The trailing null fills the marker parameter that this constructor signature requires.
      return localConstructor.newInstance(orderId, shopIds, goodsIds, mask1, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: UploadOrderResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    longAdapter.toJson(writer, value_.orderId)
    writer.name("shopIds")
    mapOfStringLongAdapter.toJson(writer, value_.shopIds)
    writer.name("goodsIds")
    mapOfStringLongAdapter.toJson(writer, value_.goodsIds)
    writer.endObject()
  }
}
