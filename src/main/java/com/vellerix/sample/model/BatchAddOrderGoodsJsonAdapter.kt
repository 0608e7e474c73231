package com.vellerix.sample.model

import java.lang.reflect.Constructor

import unnamed.d83
import unnamed.hy0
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

class BatchAddOrderGoodsJsonAdapter(
  moshi: lm1,
) : hy0<BatchAddOrderGoods>() {
  /**
   * Indexes here match the when branches below; reorder both together.
   */
  private val options: ky0 = ky0.a("id", "gid", "name", "g", "time",
      "uid")

  private val nullableLongAdapter: hy0<Long?> = moshi.a(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Reads both gid and uid; the short adapter likewise serves g and time.
   */
  private val longAdapter: hy0<Long> = moshi.a(Long::class.javaPrimitiveType,
      emptySet(), "gid")

  private val nullableStringAdapter: hy0<String?> = moshi.a(String::class.java,
      emptySet(), "name")

  private val shortAdapter: hy0<Short> = moshi.a(Short::class.javaPrimitiveType,
      emptySet(), "g")

  @Volatile
  private var constructorRef: Constructor<BatchAddOrderGoods>? = null

  /**
   * Capacity 40 is 21 characters of prefix, 18 of the class name and 1 parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BatchAddOrderGoods").append(')')
  }
  override fun a(reader: ly0): BatchAddOrderGoods {
    var id: Long? = null
    var gid: Long? = null
    var name: String? = null
    var g: Short? = null
    var time: Short? = null
    var uid: Long? = null
    // Bit 0 stands for id, the only parameter with a default; it is cleared once the id key is
    // read.
    var mask0 = -1
    reader.g()
    while (reader.K()) {
      when (reader.t0(options)) {
        0 -> {
          id = nullableLongAdapter.a(reader)
          // Cleared even for a null value, so an explicit null id still takes the direct
          // constructor.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          gid = longAdapter.a(reader) ?: throw d83.j("gid", "gid", reader)
        }
        // No check here, so an absent or null name both leave null.
        2 -> name = nullableStringAdapter.a(reader)
        3 -> {
          g = shortAdapter.a(reader) ?: throw d83.j("g", "g", reader)
        }
        4 -> {
          time = shortAdapter.a(reader) ?: throw d83.j("time", "time", reader)
        }
        5 -> {
          uid = longAdapter.a(reader) ?: throw d83.j("uid", "uid", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.u0()
          reader.w0()
        }
      }
    }
    reader.D()
    // True only when id was present; otherwise the mask tells the defaults constructor to use the
    // default for id.
    if (mask0 == 0xfffffffe.toInt()) {
      return BatchAddOrderGoods(
        id = id,
        gid = gid ?: throw d83.e("gid", "gid", reader),
        name = name,
        g = g ?: throw d83.e("g", "g", reader),
        time = time ?: throw d83.e("time", "time", reader),
        uid = uid ?: throw d83.e("uid", "uid", reader)
      )
    } else {
      // Types follow the data class in order: boxed Long for id, primitives for the rest, then the
      // mask and a marker.
      val localConstructor: Constructor<BatchAddOrderGoods> = this.constructorRef ?: BatchAddOrderGoods::class.java.getDeclaredConstructor(Long::class.javaObjectType, Long::class.javaPrimitiveType, String::class.java, Short::class.javaPrimitiveType, Short::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, d83.c).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(id,
          gid ?: throw d83.e("gid", "gid", reader), name,
          g ?: throw d83.e("g", "g", reader), time ?:
          throw d83.e("time", "time", reader), uid ?:
          throw d83.e("uid", "uid", reader), mask0,
          null)
    }
  }

  override fun c(writer: my0, value_: BatchAddOrderGoods?) {
    // A null value throws IllegalArgumentException.
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.r()
    writer.F("id")
    nullableLongAdapter.c(writer, value_.id)
    writer.F("gid")
    longAdapter.c(writer, value_.gid)
    writer.F("name")
    nullableStringAdapter.c(writer, value_.name)
    writer.F("g")
    shortAdapter.c(writer, value_.g)
    writer.F("time")
    shortAdapter.c(writer, value_.time)
    writer.F("uid")
    longAdapter.c(writer, value_.uid)
    writer.B()
  }
}
