/*
 * Converts an UploadOrderResponse to and from a JSON object with keys code, msg and data, passing
 * each value to an adapter taken from the given Moshi. fromJson records which keys it saw in a
 * bitmask and uses it to pick between the plain constructor and a reflective one that lets the
 * class fill defaults for missing keys. The reflective constructor is looked up once and then
 * cached. toJson always writes all three keys in that order.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UploadOrderResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UploadOrderResponse>() {
  /**
   * Index order here matches the selectName branches 0, 1 and 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet<Annotation>(),
      "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet<Annotation>(), "msg")

  private val nullableUploadOrderResultAdapter: JsonAdapter<UploadOrderResult?> =
      moshi.adapter(UploadOrderResult::class.java, emptySet<Annotation>(), "data")

  /**
   * Filled on first use of the defaults path; two threads may both look it up, and either one
   * stores a usable result.
   */
  @Volatile
  private var constructorRef:
      Constructor<UploadOrderResponse>? = null

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(UploadOrderResponse)")
  }

  override fun fromJson(reader: JsonReader): UploadOrderResponse {
    var code: Int? = 0
    var msg: String? = null
    var data: UploadOrderResult? = null
    // Starts with every bit set; reading code, msg and data clears bits 0, 1 and 2, so all three
    // present gives 0xfffffff8.
    var mask1: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)

          mask1 = mask1 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null for msg is accepted and still clears its bit, so it replaces any default
          // with null.
          msg = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        2 -> {
          data = nullableUploadOrderResultAdapter.fromJson(reader)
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
    // Any missing key leaves its bit set, e.g. no data gives 0xfffffffc, and the defaults path
    // runs with that mask.
    if (mask1 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UploadOrderResponse(
          code = code!!,
          msg = msg,
          data = data)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UploadOrderResponse> = this.constructorRef ?:
          UploadOrderResponse::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
          UploadOrderResult::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(code, msg, data, mask1, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: UploadOrderResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.name("data")
    nullableUploadOrderResultAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
