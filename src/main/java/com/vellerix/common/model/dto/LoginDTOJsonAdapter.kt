package com.vellerix.common.model.dto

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

/**
 * Unlike DeviceInfoJsonAdapter, this needs no mask or reflective constructor. LoginDTO has no
 * defaults, so absent keys just stay null and the constructor is always called directly.
 */
class LoginDTOJsonAdapter(
    moshi: lm1
) : hy0<LoginDTO>() {
    /**
     * Position i here is branch i in a(); keep the two in step when adding or moving names.
     */
    @JvmField
    val options: ky0 = ky0.a(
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

    @JvmField
    val longAdapter: hy0<Long?> = moshi.a(Long::class.javaObjectType, emptySet(),
        "uid"
    )

    @JvmField
    val stringAdapter: hy0<String?> = moshi.a(String::class.java, emptySet(),
        "name"
    )

    /**
     * tag and job share this adapter, and both land in Byte fields.
     */
    @JvmField
    val byteAdapter: hy0<Byte?> = moshi.a(Byte::class.javaObjectType, emptySet(),
        "tag"
    )

    @JvmField
    val intAdapter: hy0<Int?> = moshi.a(Int::class.javaObjectType, emptySet(),
        "perm"
    )

    /**
     * A repeated key keeps its last value, and branch -1 changes no field. An empty object yields
     * a LoginDTO whose fields are all null.
     */
    override fun a(reader: ly0): LoginDTO {
        reader.g()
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
        while (reader.K()) {
            when (reader.t0(options)) {
                0 -> uid = longAdapter.a(reader)
                1 -> udid = longAdapter.a(reader)
                2 -> wid = longAdapter.a(reader)
                3 -> name = stringAdapter.a(reader)
                4 -> tag = byteAdapter.a(reader)
                5 -> perm = intAdapter.a(reader)
                6 -> job = byteAdapter.a(reader)
                7 -> fk = longAdapter.a(reader)
                8 -> agreeId = longAdapter.a(reader)
                9 -> device = longAdapter.a(reader)
                -1 -> {
                    reader.u0()
                    reader.w0()
                }
            }
        }
        reader.D()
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
     * Every key is written, null or not, in options order. A null LoginDTO throws instead of being
     * written.
     */
    override fun c(writer: my0, value: LoginDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.r()
        writer.F("uid")
        longAdapter.c(writer, value.uid)
        writer.F("udid")
        longAdapter.c(writer, value.udid)
        writer.F("wid")
        longAdapter.c(writer, value.wid)
        writer.F("name")
        stringAdapter.c(writer, value.name)
        writer.F("tag")
        byteAdapter.c(writer, value.tag)
        writer.F("perm")
        intAdapter.c(writer, value.perm)
        writer.F("job")
        byteAdapter.c(writer, value.job)
        writer.F("fk")
        longAdapter.c(writer, value.fk)
        writer.F("agreeId")
        longAdapter.c(writer, value.agreeId)
        writer.F("device")
        longAdapter.c(writer, value.device)
        writer.B()
    }

    /**
     * A capacity of 30 is the exact length: 20 + 1 + "LoginDTO" 8 + 1.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter").append('(').append("LoginDTO").append(')')
    }
}
