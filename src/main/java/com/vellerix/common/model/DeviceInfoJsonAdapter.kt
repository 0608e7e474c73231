package com.vellerix.common.model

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

/**
 * Reads and writes DeviceInfo as one JSON object with 30 keys. When reading, keys absent from the
 * input leave DeviceInfo's own defaults in place.
 */
class DeviceInfoJsonAdapter(
    moshi: lm1
) : hy0<DeviceInfo>() {
    // Cached constructor that takes a bit mask of properties left at their default values.
    @Volatile
    @JvmField
    var defaultConstructor: Constructor<DeviceInfo>? = null

    /**
     * The order here is the contract. The name at position i is branch i in a() and bit i of its
     * mask, so reordering or inserting a name means renumbering both. Thirty names use bits 0 to
     * 29.
     */
    @JvmField
    val options: ky0 = ky0.a(
        "id",
        "deviceId",
        "board",
        "bootloader",
        "brand",
        "device",
        "display",
        "fingerprint",
        "hardware",
        "manufacturer",
        "model",
        "product",
        "abis",
        "buildTags",
        "buildTime",
        "buildType",
        "baseOs",
        "incremental",
        "version",
        "sdk",
        "securityPatch",
        "radioVersion",
        "lang",
        "timeZone",
        "phoneType",
        "iccCard",
        "dataEnabled",
        "networkOperatorName",
        "simNetworkType",
        "tel"
    )

    /**
     * There is one adapter per value type, shared by every property of that type. For example,
     * longAdapter also handles buildTime, and intAdapter also handles phoneType and
     * simNetworkType.
     */
    @JvmField
    val longAdapter: hy0<Long?> = moshi.a(Long::class.javaObjectType, emptySet(),
        "id"
    )

    @JvmField
    val stringAdapter: hy0<String?> = moshi.a(String::class.java, emptySet(),
        "deviceId"
    )

    @JvmField
    val intAdapter: hy0<Int?> = moshi.a(Int::class.javaObjectType, emptySet(), "sdk")

    @JvmField
    val booleanAdapter: hy0<Boolean?> = moshi.a(Boolean::class.javaObjectType, emptySet(),
        "iccCard"
    )

    /**
     * Builds a DeviceInfo from one JSON object. A key seen twice keeps its last value. A key that
     * is present counts as given even when the value read is null, so that null is passed on
     * instead of the default.
     */
    override fun a(reader: ly0): DeviceInfo {
        reader.g()
        // Each cleared bit marks a property read from JSON; the others keep DeviceInfo's defaults.
        var mask = -1
        var id: Long? = null
        var deviceId: String? = null
        var board: String? = null
        var bootloader: String? = null
        var brand: String? = null
        var device: String? = null
        var display: String? = null
        var fingerprint: String? = null
        var hardware: String? = null
        var manufacturer: String? = null
        var model: String? = null
        var product: String? = null
        var abis: String? = null
        var buildTags: String? = null
        var buildTime: Long? = null
        var buildType: String? = null
        var baseOs: String? = null
        var incremental: String? = null
        var version: String? = null
        var sdk: Int? = null
        var securityPatch: String? = null
        var radioVersion: String? = null
        var lang: String? = null
        var timeZone: String? = null
        var phoneType: Int? = null
        var iccCard: Boolean? = null
        var dataEnabled: Boolean? = null
        var networkOperatorName: String? = null
        var simNetworkType: Int? = null
        var tel: String? = null
        while (reader.K()) {
            when (reader.t0(options)) {
                0 -> {
                    id = longAdapter.a(reader)
                    // Bit i is cleared after the value is stored, whatever that value is. Clearing
                    // it again for a repeated key changes nothing.
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    deviceId = stringAdapter.a(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    board = stringAdapter.a(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    bootloader = stringAdapter.a(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    brand = stringAdapter.a(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    device = stringAdapter.a(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    display = stringAdapter.a(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    fingerprint = stringAdapter.a(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    hardware = stringAdapter.a(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    manufacturer = stringAdapter.a(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    model = stringAdapter.a(reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    product = stringAdapter.a(reader)
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    abis = stringAdapter.a(reader)
                    mask = mask and (1 shl 12).inv()
                }
                13 -> {
                    buildTags = stringAdapter.a(reader)
                    mask = mask and (1 shl 13).inv()
                }
                14 -> {
                    buildTime = longAdapter.a(reader)
                    mask = mask and (1 shl 14).inv()
                }
                15 -> {
                    buildType = stringAdapter.a(reader)
                    mask = mask and (1 shl 15).inv()
                }
                16 -> {
                    baseOs = stringAdapter.a(reader)
                    mask = mask and (1 shl 16).inv()
                }
                17 -> {
                    incremental = stringAdapter.a(reader)
                    mask = mask and (1 shl 17).inv()
                }
                18 -> {
                    version = stringAdapter.a(reader)
                    mask = mask and (1 shl 18).inv()
                }
                19 -> {
                    sdk = intAdapter.a(reader)
                    mask = mask and (1 shl 19).inv()
                }
                20 -> {
                    securityPatch = stringAdapter.a(reader)
                    mask = mask and (1 shl 20).inv()
                }
                21 -> {
                    radioVersion = stringAdapter.a(reader)
                    mask = mask and (1 shl 21).inv()
                }
                22 -> {
                    lang = stringAdapter.a(reader)
                    mask = mask and (1 shl 22).inv()
                }
                23 -> {
                    timeZone = stringAdapter.a(reader)
                    mask = mask and (1 shl 23).inv()
                }
                24 -> {
                    phoneType = intAdapter.a(reader)
                    mask = mask and (1 shl 24).inv()
                }
                25 -> {
                    iccCard = booleanAdapter.a(reader)
                    mask = mask and (1 shl 25).inv()
                }
                26 -> {
                    dataEnabled = booleanAdapter.a(reader)
                    mask = mask and (1 shl 26).inv()
                }
                27 -> {
                    networkOperatorName = stringAdapter.a(reader)
                    mask = mask and (1 shl 27).inv()
                }
                28 -> {
                    simNetworkType = intAdapter.a(reader)
                    mask = mask and (1 shl 28).inv()
                }
                29 -> {
                    tel = stringAdapter.a(reader)
                    mask = mask and (1 shl 29).inv()
                }
                -1 -> {
                    // Branch -1 changes no field and no bit of the mask, so the result is as if
                    // this entry were not there.
                    reader.u0()
                    reader.w0()
                }
            }
        }
        reader.D()
        // 0xc0000000 is -1 with bits 0 to 29 cleared, leaving only bits 30 and 31 set. That means
        // all 30 keys were seen, no default is needed, and the constructor is called directly. If
        // one key is missing, say id, the mask ends at 0xc0000001 and the reflective path below
        // runs instead. Adding a property needs another bit and a new constant here.
        if (mask == 0xc0000000.toInt()) {
            return DeviceInfo(
                id = id,
                deviceId = deviceId,
                board = board,
                bootloader = bootloader,
                brand = brand,
                device = device,
                display = display,
                fingerprint = fingerprint,
                hardware = hardware,
                manufacturer = manufacturer,
                model = model,
                product = product,
                abis = abis,
                buildTags = buildTags,
                buildTime = buildTime,
                buildType = buildType,
                baseOs = baseOs,
                incremental = incremental,
                version = version,
                sdk = sdk,
                securityPatch = securityPatch,
                radioVersion = radioVersion,
                lang = lang,
                timeZone = timeZone,
                phoneType = phoneType,
                iccCard = iccCard,
                dataEnabled = dataEnabled,
                networkOperatorName = networkOperatorName,
                simNetworkType = simNetworkType,
                tel = tel
            )
        }
        // The constructor is looked up once and then cached. Two threads may both look it up,
        // which is harmless because both get the same constructor. The parameter types must match
        // DeviceInfo's in order: boxed types for the 30 properties, then primitive Int for the
        // mask, then d83.c. Any mismatch makes getDeclaredConstructor throw NoSuchMethodException
        // at the first read that misses a key.
        val localConstructor: Constructor<DeviceInfo> = this.defaultConstructor
            ?: DeviceInfo::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                d83.c
            ).also { this.defaultConstructor = it }
        // The arguments follow the same order as the lookup above. Each set bit in mask makes the
        // constructor use the default for that position and ignore the value passed. The trailing
        // null fills the d83.c slot.
        return localConstructor.newInstance(
            id,
            deviceId,
            board,
            bootloader,
            brand,
            device,
            display,
            fingerprint,
            hardware,
            manufacturer,
            model,
            product,
            abis,
            buildTags,
            buildTime,
            buildType,
            baseOs,
            incremental,
            version,
            sdk,
            securityPatch,
            radioVersion,
            lang,
            timeZone,
            phoneType,
            iccCard,
            dataEnabled,
            networkOperatorName,
            simNetworkType,
            tel,
            mask,
            null
        )
    }

    /**
     * Writes all 30 keys in options order, including those whose value is null, so the output
     * always has the full key set. A null DeviceInfo is rejected rather than written.
     */
    override fun c(writer: my0, value: DeviceInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.r()
        writer.F("id")
        longAdapter.c(writer, value.id)
        writer.F("deviceId")
        stringAdapter.c(writer, value.deviceId)
        writer.F("board")
        stringAdapter.c(writer, value.board)
        writer.F("bootloader")
        stringAdapter.c(writer, value.bootloader)
        writer.F("brand")
        stringAdapter.c(writer, value.brand)
        writer.F("device")
        stringAdapter.c(writer, value.device)
        writer.F("display")
        stringAdapter.c(writer, value.display)
        writer.F("fingerprint")
        stringAdapter.c(writer, value.fingerprint)
        writer.F("hardware")
        stringAdapter.c(writer, value.hardware)
        writer.F("manufacturer")
        stringAdapter.c(writer, value.manufacturer)
        writer.F("model")
        stringAdapter.c(writer, value.model)
        writer.F("product")
        stringAdapter.c(writer, value.product)
        writer.F("abis")
        stringAdapter.c(writer, value.abis)
        writer.F("buildTags")
        stringAdapter.c(writer, value.buildTags)
        writer.F("buildTime")
        longAdapter.c(writer, value.buildTime)
        writer.F("buildType")
        stringAdapter.c(writer, value.buildType)
        writer.F("baseOs")
        stringAdapter.c(writer, value.baseOs)
        writer.F("incremental")
        stringAdapter.c(writer, value.incremental)
        writer.F("version")
        stringAdapter.c(writer, value.version)
        writer.F("sdk")
        intAdapter.c(writer, value.sdk)
        writer.F("securityPatch")
        stringAdapter.c(writer, value.securityPatch)
        writer.F("radioVersion")
        stringAdapter.c(writer, value.radioVersion)
        writer.F("lang")
        stringAdapter.c(writer, value.lang)
        writer.F("timeZone")
        stringAdapter.c(writer, value.timeZone)
        writer.F("phoneType")
        intAdapter.c(writer, value.phoneType)
        writer.F("iccCard")
        booleanAdapter.c(writer, value.iccCard)
        writer.F("dataEnabled")
        booleanAdapter.c(writer, value.dataEnabled)
        writer.F("networkOperatorName")
        stringAdapter.c(writer, value.networkOperatorName)
        writer.F("simNetworkType")
        intAdapter.c(writer, value.simNetworkType)
        writer.F("tel")
        stringAdapter.c(writer, value.tel)
        writer.B()
    }

    /**
     * A capacity of 32 is the exact length: "GeneratedJsonAdapter" 20 + "(" 1 + "DeviceInfo" 10 +
     * ")" 1.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter").append('(').append("DeviceInfo").append(')')
    }
}
