/*
 * Converts LoginDTO to and from JSON with Moshi. fromJson matches keys against options and decodes
 * each value with a per-type adapter. Every LoginDTO parameter is passed explicitly, so no mask or
 * reflective constructor is needed, and a missing key simply leaves that property null. toJson
 * writes all ten keys in a fixed order.
 */
package com.vellerix.common.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Unlike DeviceInfoJsonAdapter, this adapter keeps no cached constructor, because every LoginDTO
 * parameter is supplied on each read.
 */
class LoginDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginDTO>() {
    /**
     * Positions here match the when branches in fromJson, from 0 for uid through 9 for device.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "udid",
        "wid",
        "name",
        "tag",
        "perm",
        "job",
        "fk",
        "agreeId",
        "device"
    )

    /**
     * Shared by the six Long properties uid, udid, wid, fk, agreeId and device; the boxed type
     * lets JSON null decode to null.
     */
    @JvmField
    val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "uid"
    )

    @JvmField
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name"
    )

    /**
     * Shared by tag and job, the two Byte properties.
     */
    @JvmField
    val byteAdapter: JsonAdapter<Byte?> = moshi.adapter(Byte::class.javaObjectType, emptySet(),
        "tag"
    )

    /**
     * Only perm uses this adapter.
     */
    @JvmField
    val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "perm"
    )

    /**
     * A key that is absent from the JSON leaves its property null, the same result as an explicit
     * JSON null, so the two cases cannot be told apart afterwards; a repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): LoginDTO {
        reader.beginObject()
        var uid: Long? = null
        var udid: Long? = null
        var wid: Long? = null
        var name: String? = null
        var tag: Byte? = null
        var perm: Int? = null
        var job: Byte? = null
        var fk: Long? = null
        var agreeId: Long? = null
        var device: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uid = longAdapter.fromJson(reader)
                1 -> udid = longAdapter.fromJson(reader)
                2 -> wid = longAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader)
                4 -> tag = byteAdapter.fromJson(reader)
                5 -> perm = intAdapter.fromJson(reader)
                6 -> job = byteAdapter.fromJson(reader)
                7 -> fk = longAdapter.fromJson(reader)
                8 -> agreeId = longAdapter.fromJson(reader)
                9 -> device = longAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped rather than rejected, so extra fields in the input
                    // do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All ten values are passed by name, so this call needs no mask and no reflection; it
        // compiles only while LoginDTO keeps exactly these parameter names.
        return LoginDTO(
            uid = uid,
            udid = udid,
            wid = wid,
            name = name,
            tag = tag,
            perm = perm,
            job = job,
            fk = fk,
            agreeId = agreeId,
            device = device
        )
    }

    /**
     * Writes the ten keys in the order of options; null properties still go through their
     * adapters, and the writer's serializeNulls setting decides whether those keys appear.
     */
    override fun toJson(writer: JsonWriter, value: LoginDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value.uid)
        writer.name("udid")
        longAdapter.toJson(writer, value.udid)
        writer.name("wid")
        longAdapter.toJson(writer, value.wid)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("tag")
        byteAdapter.toJson(writer, value.tag)
        writer.name("perm")
        intAdapter.toJson(writer, value.perm)
        writer.name("job")
        byteAdapter.toJson(writer, value.job)
        writer.name("fk")
        longAdapter.toJson(writer, value.fk)
        writer.name("agreeId")
        longAdapter.toJson(writer, value.agreeId)
        writer.name("device")
        longAdapter.toJson(writer, value.device)
        writer.endObject()
    }

    /**
     * The capacity of 30 is the exact length of GeneratedJsonAdapter(LoginDTO): 20 + 1 + 8 + 1
     * characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter").append('(').append("LoginDTO").append(')')
    }
}
