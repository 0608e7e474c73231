/*
 * Reads and writes BatchAddOrderData as a JSON object through Moshi, passing each list property to
 * a child adapter taken from the Moshi instance when the adapter is constructed. fromJson collects
 * values by key into nullable locals and records in a bit mask which of the four defaulted
 * properties appeared. It then builds the object through the primary constructor, or through the
 * Kotlin default-arguments constructor, which is found by reflection and cached in constructorRef.
 * toJson writes all eight keys in declaration order.
 */
package com.vellerix.sample.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BatchAddOrderDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BatchAddOrderData>() {
  /**
   * The key order fixes the indices that selectName returns in fromJson, so the when branches 0 to
   * 7 must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("osAdd", "oidsDel", "osidsDel",
      "ogidsDel", "osSet", "ossAdd", "ogsAdd", "ogsSet")

  private val listOfBatchAddOrderItemAdapter: JsonAdapter<List<BatchAddOrderItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BatchAddOrderItem::class.java),
      emptySet(), "osAdd")

  /**
   * One adapter is shared by the three required Long-list properties, because they have the same
   * type.
   */
  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "oidsDel")

  /**
   * The four optional adapters are typed as nullable, so a JSON null is stored as null instead of
   * raising an error.
   */
  private val nullableListOfDisposeItemAdapter: JsonAdapter<List<DisposeItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DisposeItem::class.java),
      emptySet(), "osSet")

  private val nullableListOfOssAddItemAdapter: JsonAdapter<List<OssAddItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OssAddItem::class.java),
      emptySet(), "ossAdd")

  private val nullableListOfOgsAddItemAdapter: JsonAdapter<List<OgsAddItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OgsAddItem::class.java),
      emptySet(), "ogsAdd")

  private val nullableListOfOgsSetItemAdapter: JsonAdapter<List<OgsSetItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OgsSetItem::class.java),
      emptySet(), "ogsSet")

  @Volatile
  private var constructorRef: Constructor<BatchAddOrderData>? = null

  /**
   * Capacity 39 is the exact result length: 21 characters of prefix, 17 of class name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BatchAddOrderData").append(')')
  }
  override fun fromJson(reader: JsonReader): BatchAddOrderData {
    var osAdd: List<BatchAddOrderItem>? = null
    var oidsDel: List<Long>? = null
    var osidsDel: List<Long>? = null
    var ogidsDel: List<Long>? = null
    var osSet: List<DisposeItem>? = null
    var ossAdd: List<OssAddItem>? = null
    var ogsAdd: List<OgsAddItem>? = null
    var ogsSet: List<OgsSetItem>? = null
    // All bits start set. Bits 4 to 7 stand for osSet, ossAdd, ogsAdd and ogsSet, which are the
    // constructor parameters at those positions. A bit is cleared when its key is read, even if
    // the value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required list fails here at once, while a missing key is
          // only caught after the whole object is read. A repeated key overwrites the earlier
          // value.
          osAdd = listOfBatchAddOrderItemAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("osAdd", "osAdd", reader)
        }
        1 -> {
          oidsDel = listOfLongAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("oidsDel", "oidsDel", reader)
        }
        2 -> {
          osidsDel = listOfLongAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("osidsDel", "osidsDel", reader)
        }
        3 -> {
          ogidsDel = listOfLongAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ogidsDel", "ogidsDel", reader)
        }
        4 -> {
          osSet = nullableListOfDisposeItemAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          ossAdd = nullableListOfOssAddItemAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          ogsAdd = nullableListOfOgsAddItemAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          ogsSet = nullableListOfOgsSetItemAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is consumed together with its whole value, so the reader stays
          // positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff0f is -1 with bits 4 to 7 cleared, which means all four defaulted keys were present,
    // every argument is known and the primary constructor can be called. Example: the required
    // keys plus osSet alone leave mask0 at 0xffffffef, so the reflective branch runs.
    if (mask0 == 0xffffff0f.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return BatchAddOrderData(
        osAdd = osAdd ?: throw Util.missingProperty("osAdd", "osAdd", reader),
        oidsDel = oidsDel ?: throw Util.missingProperty("oidsDel", "oidsDel", reader),
        osidsDel = osidsDel ?: throw Util.missingProperty("osidsDel", "osidsDel", reader),
        ogidsDel = ogidsDel ?: throw Util.missingProperty("ogidsDel", "ogidsDel", reader),
        osSet = osSet,
        ossAdd = ossAdd,
        ogsAdd = ogsAdd,
        ogsSet = ogsSet
      )
    } else {
      // This is the signature of the constructor Kotlin generates for default arguments: the eight
      // properties, then an Int mask, then a marker parameter.
      val localConstructor: Constructor<BatchAddOrderData> = this.constructorRef ?: BatchAddOrderData::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Set bits in mask0 make the constructor use the declared default, null, for those
      // parameters in place of the passed values. The trailing null fills the marker slot. A
      // missing required key still throws before any instance is created.
      return localConstructor.newInstance(
          osAdd ?: throw Util.missingProperty("osAdd", "osAdd", reader),
          oidsDel ?: throw Util.missingProperty("oidsDel", "oidsDel", reader),
          osidsDel ?: throw Util.missingProperty("osidsDel", "osidsDel", reader),
          ogidsDel ?: throw Util.missingProperty("ogidsDel", "ogidsDel", reader),
          osSet,
          ossAdd,
          ogsAdd,
          ogsSet,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BatchAddOrderData?) {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    // Every key is named even when its list is null; the writer's serializeNulls setting decides
    // whether a null entry appears in the output.
    writer.name("osAdd")
    listOfBatchAddOrderItemAdapter.toJson(writer, value_.osAdd)
    writer.name("oidsDel")
    listOfLongAdapter.toJson(writer, value_.oidsDel)
    writer.name("osidsDel")
    listOfLongAdapter.toJson(writer, value_.osidsDel)
    writer.name("ogidsDel")
    listOfLongAdapter.toJson(writer, value_.ogidsDel)
    writer.name("osSet")
    nullableListOfDisposeItemAdapter.toJson(writer, value_.osSet)
    writer.name("ossAdd")
    nullableListOfOssAddItemAdapter.toJson(writer, value_.ossAdd)
    writer.name("ogsAdd")
    nullableListOfOgsAddItemAdapter.toJson(writer, value_.ogsAdd)
    writer.name("ogsSet")
    nullableListOfOgsSetItemAdapter.toJson(writer, value_.ogsSet)
    writer.endObject()
  }
}
