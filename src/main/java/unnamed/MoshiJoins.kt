package unnamed

import java.lang.reflect.Type
import okio.Buffer
import okio.BufferedSink

/*
 * The names under which the JSON models, their adapters and NetworkClient call Moshi 1.15.2,
 * joined to the real classes. Moshi finds each `<Model>JsonAdapter` through the model's real
 * @JsonClass and the adapter's (Moshi) or (Moshi, Array<Type>) constructor, so the constructor
 * parameter types and the annotations below are plain aliases of Moshi's own.
 */

typealias Moshi = com.squareup.moshi.Moshi
typealias AdapterRegistry = com.squareup.moshi.Moshi
typealias lm1 = com.squareup.moshi.Moshi
typealias JsonAdapter<T> = com.squareup.moshi.JsonAdapter<T>
typealias JsonReader = com.squareup.moshi.JsonReader
typealias ly0 = com.squareup.moshi.JsonReader
typealias JsonWriter = com.squareup.moshi.JsonWriter
typealias my0 = com.squareup.moshi.JsonWriter
typealias Options = com.squareup.moshi.JsonReader.Options
typealias JsonOptions = com.squareup.moshi.JsonReader.Options
typealias Json = com.squareup.moshi.Json
typealias fy0 = com.squareup.moshi.Json
typealias JsonClass = com.squareup.moshi.JsonClass
typealias iy0 = com.squareup.moshi.JsonClass
typealias GenerateAdapter = com.squareup.moshi.JsonClass
typealias TypeUtil = com.squareup.moshi.Types
typealias Util = JsonUtil
typealias d83 = JsonUtil

/** A writer into [buffer] (JsonUtf8Writer's constructor is package-private). */
fun my0(buffer: BufferedSink): JsonWriter = JsonWriter.of(buffer)

/** okio.Buffer, read back with `S()`. */
typealias mk = Buffer

fun Buffer.S(): String = readUtf8()

/** An adapter written with the short member names: `a` reads, `c` writes. */
abstract class hy0<T> : JsonAdapter<T>() {
    abstract fun a(reader: JsonReader): T?

    abstract fun c(writer: JsonWriter, value: T?)

    final override fun fromJson(reader: JsonReader): T? = a(reader)

    final override fun toJson(writer: JsonWriter, value: T?) = c(writer, value)
}

/** The adapter Moshi gives for [type], as an [hy0]. */
fun <T> Moshi.a(type: Class<out T>?, annotations: Set<Annotation>, fieldName: String?): hy0<T> =
    a(type as Type?, annotations, fieldName)

fun <T> Moshi.a(type: Type?, annotations: Set<Annotation>, fieldName: String?): hy0<T> {
    val adapter: JsonAdapter<T> = adapter(type, annotations, fieldName)
    @Suppress("UNCHECKED_CAST")
    return adapter as? hy0<T> ?: object : hy0<T>() {
        override fun a(reader: JsonReader): T? = adapter.fromJson(reader)

        override fun c(writer: JsonWriter, value: T?) = adapter.toJson(writer, value)

        override fun toString() = adapter.toString()
    }
}

/** Moshi.adapter called with named arguments, which a Java method does not take. */
fun <T> Moshi.adapter(type: Type, annotations: Set<Annotation>, fieldName: String): JsonAdapter<T> =
    adapter(type, annotations, fieldName)

/** JsonReader.Options made with `ky0.a(names)`. */
class ky0(@JvmField val options: Options) {
    companion object {
        @JvmStatic
        fun a(vararg names: String) = ky0(Options.of(*names))
    }
}

fun JsonReader.g() = beginObject()
fun JsonReader.K() = hasNext()
fun JsonReader.t0(options: Options) = selectName(options)
fun JsonReader.t0(options: ky0) = selectName(options.options)
fun JsonReader.u0() = skipName()
fun JsonReader.w0() = skipValue()
fun JsonReader.D() = endObject()

fun JsonWriter.r(): JsonWriter = beginObject()
fun JsonWriter.F(name: String): JsonWriter = name(name)
fun JsonWriter.B(): JsonWriter = endObject()

/** Moshi's Util members under the names the adapters use. */
object JsonUtil {
    @JvmField
    val DEFAULT_CONSTRUCTOR_MARKER = com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER

    @JvmField
    val markerClass = DEFAULT_CONSTRUCTOR_MARKER

    @JvmField
    val c = DEFAULT_CONSTRUCTOR_MARKER

    @JvmField
    val a: Set<Annotation> = com.squareup.moshi.internal.Util.NO_ANNOTATIONS

    fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader) =
        com.squareup.moshi.internal.Util.missingProperty(propertyName, jsonName, reader)

    fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader) =
        com.squareup.moshi.internal.Util.unexpectedNull(propertyName, jsonName, reader)

    fun e(propertyName: String, jsonName: String, reader: JsonReader) = missingProperty(propertyName, jsonName, reader)

    fun j(propertyName: String, jsonName: String, reader: JsonReader) = unexpectedNull(propertyName, jsonName, reader)
}

/** Moshi's Types, also reached as `Types.A` / `i52.A`. */
object Types {
    fun newParameterizedType(rawType: Type, vararg typeArguments: Type): Type =
        com.squareup.moshi.Types.newParameterizedType(rawType, *typeArguments)

    fun A(rawType: Type, vararg typeArguments: Type) = newParameterizedType(rawType, *typeArguments)
}

object i52 {
    fun A(rawType: Type, vararg typeArguments: Type) = Types.newParameterizedType(rawType, *typeArguments)

    /** R8 merged Compose's shadow(elevation, shape) into this name (ShopUiHelpers' tiles). */
    @JvmStatic
    fun C(modifier: androidx.compose.ui.Modifier, elevation: Float, shape: androidx.compose.ui.graphics.Shape): wl1 = shadowOf(modifier, elevation, shape)
}
