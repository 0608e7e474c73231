/*
 * Converts LoginRequest to and from JSON objects with Moshi, using per-type adapters fetched once
 * from the Moshi instance when the adapter is built. Reading matches each key against a fixed
 * options table and records in a bit mask which optional keys appeared. It then calls either the
 * plain constructor or the default-argument constructor, so absent keys keep the property
 * defaults. Writing emits all eight keys in a fixed order.
 */
package com.vellerix.common.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.vellerix.common.model.DeviceInfo
import java.lang.reflect.Constructor
import unnamed.adapter

class LoginRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoginRequest>() {
    /**
     * The order here is load-bearing: selectName returns an index into this list, and the branches
     * in fromJson and the mask bits are keyed to those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "term",
        "uid",
        "account",
        "passwd",
        "agreeTime",
        "cercodeKey",
        "cercodeValue",
        "android",
    )

    private val termAdapter: JsonAdapter<Byte> = moshi.adapter(
        type = Byte::class.javaPrimitiveType!!,
        annotations = emptySet(),
        fieldName = "term",
    )

    /**
     * Also used for agreeTime, the other nullable Long property.
     */
    private val uidAdapter: JsonAdapter<Long?> = moshi.adapter(
        type = Long::class.javaObjectType,
        annotations = emptySet(),
        fieldName = "uid",
    )

    /**
     * Shared by account, passwd, cercodeKey and cercodeValue.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        type = String::class.java,
        annotations = emptySet(),
        fieldName = "account",
    )

    private val deviceInfoAdapter: JsonAdapter<DeviceInfo?> = moshi.adapter(
        type = DeviceInfo::class.java,
        annotations = emptySet(),
        fieldName = "android",
    )

    /**
     * Caches the reflective constructor after the first read that needs defaults, so later reads
     * skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<LoginRequest>? = null

    override fun fromJson(reader: JsonReader): LoginRequest {
        reader.beginObject()

        var term: Byte? = null
        var uid: Long? = null
        var account: String? = null
        var passwd: String? = null
        var agreeTime: Long? = null
        var cercodeKey: String? = null
        var cercodeValue: String? = null
        var android: DeviceInfo? = null

        // Starts with every bit set; reading the key at options index i clears bit i, and a bit
        // still set tells the default constructor to use that property's default. Term, at index
        // 0, never clears a bit because it is required and checked separately.
        var mask0 = 0xFFFFFFFF.toInt()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for term is rejected here, while a missing term is rejected only
                    // after the whole object has been read.
                    term = termAdapter.fromJson(reader) ?: throw Util.unexpectedNull("term", "term", reader)
                }
                1 -> {
                    uid = uidAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    account = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    passwd = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    agreeTime = uidAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    cercodeKey = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    cercodeValue = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    android = deviceInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All seven optional keys present leaves only bit 0 and bits 8 to 31 set, so the plain
        // constructor suffices. For example, an object with just term and uid ends with
        // 0xFFFFFFFD: bits 2 to 7 stay set, and account through android take their defaults.
        if (mask0 == 0xFFFFFF01.toInt()) {
            return LoginRequest(
                term = term ?: throw Util.missingProperty("term", "term", reader),
                uid = uid,
                account = account,
                passwd = passwd,
                agreeTime = agreeTime,
                cercodeKey = cercodeKey,
                cercodeValue = cercodeValue,
                android = android,
            )
        } else {
            // Looks up the constructor that takes the eight properties, then the mask int and a
            // marker argument, which is passed as null below.
            val localConstructor = constructorRef ?: LoginRequest::class.java.getDeclaredConstructor(
                Byte::class.javaPrimitiveType,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                DeviceInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            return localConstructor.newInstance(
                term ?: throw Util.missingProperty("term", "term", reader),
                uid,
                account,
                passwd,
                agreeTime,
                cercodeKey,
                cercodeValue,
                android,
                mask0,
                null,
            )
        }
    }

    /**
     * Keys follow the options order. Each value goes through its own adapter, so how nulls appear
     * is left to those adapters and the writer.
     */
    override fun toJson(writer: JsonWriter, value: LoginRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("term")
        termAdapter.toJson(writer, value.term)

        writer.name("uid")
        uidAdapter.toJson(writer, value.uid)

        writer.name("account")
        stringAdapter.toJson(writer, value.account)

        writer.name("passwd")
        stringAdapter.toJson(writer, value.passwd)

        writer.name("agreeTime")
        uidAdapter.toJson(writer, value.agreeTime)

        writer.name("cercodeKey")
        stringAdapter.toJson(writer, value.cercodeKey)

        writer.name("cercodeValue")
        stringAdapter.toJson(writer, value.cercodeValue)

        writer.name("android")
        deviceInfoAdapter.toJson(writer, value.android)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LoginRequest)"
}
