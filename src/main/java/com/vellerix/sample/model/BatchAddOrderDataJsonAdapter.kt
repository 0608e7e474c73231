package com.vellerix.sample.model

import java.lang.reflect.Constructor

import unnamed.d83
import unnamed.hy0
import unnamed.i52
import unnamed.ky0
import unnamed.lm1
import unnamed.ly0
import unnamed.my0
import unnamed.B
import unnamed.D
import unnamed.F
import unnamed.K
import unnamed.a
import unnamed.g
import unnamed.r
import unnamed.t0
import unnamed.u0
import unnamed.w0

class BatchAddOrderDataJsonAdapter(
  moshi: lm1,
) : hy0<BatchAddOrderData>() {
  /**
   * Positions here are the indexes matched by the when branches in the reader, so reorder both
   * together.
   */
  private val options: ky0 = ky0.a("osAdd", "oidsDel", "osidsDel",
      "ogidsDel", "osSet", "ossAdd", "ogsAdd", "ogsSet")

  private val listOfBatchAddOrderItemAdapter: hy0<List<BatchAddOrderItem>> =
      moshi.a(i52.A(List::class.java, BatchAddOrderItem::class.java),
      emptySet(), "osAdd")

  /**
   * One adapter reads oidsDel, osidsDel and ogidsDel.
   */
  private val listOfLongAdapter: hy0<List<Long>> =
      moshi.a(i52.A(List::class.java, Long::class.javaObjectType),
      emptySet(), "oidsDel")

  private val nullableListOfDisposeItemAdapter: hy0<List<DisposeItem>?> =
      moshi.a(i52.A(List::class.java, DisposeItem::class.java),
      emptySet(), "osSet")

  private val nullableListOfOssAddItemAdapter: hy0<List<OssAddItem>?> =
      moshi.a(i52.A(List::class.java, OssAddItem::class.java),
      emptySet(), "ossAdd")

  private val nullableListOfOgsAddItemAdapter: hy0<List<OgsAddItem>?> =
      moshi.a(i52.A(List::class.java, OgsAddItem::class.java),
      emptySet(), "ogsAdd")

  private val nullableListOfOgsSetItemAdapter: hy0<List<OgsSetItem>?> =
      moshi.a(i52.A(List::class.java, OgsSetItem::class.java),
      emptySet(), "ogsSet")

  /**
   * Filled on first use of the defaults path; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BatchAddOrderData>? = null

  /**
   * Capacity 39 is 21 characters of prefix, 17 of the class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BatchAddOrderData").append(')')
  }
  override fun a(reader: ly0): BatchAddOrderData {
    var osAdd: List<BatchAddOrderItem>? = null
    var oidsDel: List<Long>? = null
    var osidsDel: List<Long>? = null
    var ogidsDel: List<Long>? = null
    var osSet: List<DisposeItem>? = null
    var ossAdd: List<OssAddItem>? = null
    var ogsAdd: List<OgsAddItem>? = null
    var ogsSet: List<OgsSetItem>? = null
    // Bit n stands for constructor parameter n and is cleared once that key is read, even when its
    // value is null.
    var mask0 = -1
    reader.g()
    while (reader.K()) {
      when (reader.t0(options)) {
        0 -> {
          // A present key with a null value fails here; an absent key fails after the loop.
          osAdd = listOfBatchAddOrderItemAdapter.a(reader) ?:
              throw d83.j("osAdd", "osAdd", reader)
        }
        1 -> {
          oidsDel = listOfLongAdapter.a(reader) ?:
              throw d83.j("oidsDel", "oidsDel", reader)
        }
        2 -> {
          osidsDel = listOfLongAdapter.a(reader) ?:
              throw d83.j("osidsDel", "osidsDel", reader)
        }
        3 -> {
          ogidsDel = listOfLongAdapter.a(reader) ?:
              throw d83.j("ogidsDel", "ogidsDel", reader)
        }
        4 -> {
          osSet = nullableListOfDisposeItemAdapter.a(reader)
          // Bit 4 is osSet, the fifth parameter.
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          ossAdd = nullableListOfOssAddItemAdapter.a(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          ogsAdd = nullableListOfOgsAddItemAdapter.a(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          ogsSet = nullableListOfOgsSetItemAdapter.a(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.u0()
          reader.w0()
        }
      }
    }
    reader.D()
    // Equal only when bits 4 to 7 are all cleared, meaning all four optional keys were present and
    // no default is needed. With only osSet present the mask is 0xffffffef and the other path
    // runs.
    if (mask0 == 0xffffff0f.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return BatchAddOrderData(
        osAdd = osAdd ?: throw d83.e("osAdd", "osAdd", reader),
        oidsDel = oidsDel ?: throw d83.e("oidsDel", "oidsDel", reader),
        osidsDel = osidsDel ?: throw d83.e("osidsDel", "osidsDel", reader),
        ogidsDel = ogidsDel ?: throw d83.e("ogidsDel", "ogidsDel", reader),
        osSet = osSet,
        ossAdd = ossAdd,
        ogsAdd = ogsAdd,
        ogsSet = ogsSet
      )
    } else {
      // The eight lists, the mask and a trailing marker type, in the data class's parameter order;
      // adding a field changes this list.
      val localConstructor: Constructor<BatchAddOrderData> = this.constructorRef ?: BatchAddOrderData::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, d83.c).also {
        this.constructorRef = it
      }
      // Parameters whose bit is still set take their declared default of null.
      return localConstructor.newInstance(
          osAdd ?: throw d83.e("osAdd", "osAdd", reader),
          oidsDel ?: throw d83.e("oidsDel", "oidsDel", reader),
          osidsDel ?: throw d83.e("osidsDel", "osidsDel", reader),
          ogidsDel ?: throw d83.e("ogidsDel", "ogidsDel", reader),
          osSet,
          ossAdd,
          ogsAdd,
          ogsSet,
          mask0,
          null
      )
    }
  }

  override fun c(writer: my0, value_: BatchAddOrderData?) {
    // A null value throws IllegalArgumentException.
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.r()
    // Every key is written, including optional lists that are null.
    writer.F("osAdd")
    listOfBatchAddOrderItemAdapter.c(writer, value_.osAdd)
    writer.F("oidsDel")
    listOfLongAdapter.c(writer, value_.oidsDel)
    writer.F("osidsDel")
    listOfLongAdapter.c(writer, value_.osidsDel)
    writer.F("ogidsDel")
    listOfLongAdapter.c(writer, value_.ogidsDel)
    writer.F("osSet")
    nullableListOfDisposeItemAdapter.c(writer, value_.osSet)
    writer.F("ossAdd")
    nullableListOfOssAddItemAdapter.c(writer, value_.ossAdd)
    writer.F("ogsAdd")
    nullableListOfOgsAddItemAdapter.c(writer, value_.ogsAdd)
    writer.F("ogsSet")
    nullableListOfOgsSetItemAdapter.c(writer, value_.ogsSet)
    writer.B()
  }
}
