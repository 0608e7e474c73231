/*
 * Decodes and encodes BatchAddOrderResponse as a JSON object. Every property is nullable, so
 * fromJson makes no presence checks. A key that is absent or null leaves its field null, unknown
 * keys are skipped, and the result is always built with the plain constructor. toJson writes all
 * six keys in a fixed order.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BatchAddOrderResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BatchAddOrderResponse>() {
  /**
   * Indices 0 to 5 line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ok",
      "code",
      "msg",
      "data",
      "rc",
      "suc")

  private val nullableByteAdapter: JsonAdapter<Byte?> = moshi.adapter(Byte::class.javaObjectType,
      emptySet(), "ok")

  /**
   * Reused for both code and rc.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "msg")

  /**
   * Elements are decoded by Moshi's untyped object adapter, so JSON objects become maps and
   * numbers become Double.
   */
  private val nullableListOfAnyAdapter: JsonAdapter<List<Any?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "data")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "suc")

  override fun toString(): String = "GeneratedJsonAdapter(BatchAddOrderResponse)"

  override fun fromJson(reader: JsonReader): BatchAddOrderResponse {
    var ok: Byte? = null
    var code: Int? = null
    var msg: String? = null
    var data: List<Any?>? = null
    var rc: Int? = null
    var suc: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, since each branch simply assigns.
        0 -> ok = nullableByteAdapter.fromJson(reader)
        1 -> code = nullableIntAdapter.fromJson(reader)
        2 -> msg = nullableStringAdapter.fromJson(reader)
        3 -> data = nullableListOfAnyAdapter.fromJson(reader)
        4 -> rc = nullableIntAdapter.fromJson(reader)
        5 -> suc = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BatchAddOrderResponse(
        ok = ok,
        code = code,
        msg = msg,
        data = data,
        rc = rc,
        suc = suc
    )
  }

  override fun toJson(writer: JsonWriter, value_: BatchAddOrderResponse?) {
    // Only a null response object is rejected; null fields are passed on to their nullable
    // adapters.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ok")
    nullableByteAdapter.toJson(writer, value_.ok)
    writer.name("code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.name("data")
    nullableListOfAnyAdapter.toJson(writer, value_.data)
    writer.name("rc")
    nullableIntAdapter.toJson(writer, value_.rc)
    writer.name("suc")
    nullableBooleanAdapter.toJson(writer, value_.suc)
    writer.endObject()
  }
}
