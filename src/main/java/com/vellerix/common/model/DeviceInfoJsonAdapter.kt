/*
 * Converts DeviceInfo to and from a JSON object with 30 named keys using Moshi. fromJson reads the
 * keys in any order by matching them against options, decodes each value with one of four per-type
 * adapters, and records which keys appeared in a bit mask. When every key appeared, it calls the
 * constructor directly. Otherwise it reflectively calls a constructor that takes the mask, and it
 * caches that constructor in defaultConstructor. toJson writes every property in a fixed key
 * order. The position of each name in options must stay aligned with the when branches, the mask
 * bits and the constructor parameter order.
 */
package com.vellerix.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All four value adapters are fetched from moshi once, here, so each fromJson and toJson call
 * reuses them instead of looking adapters up again.
 */
class DeviceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceInfo>() {
    // Cached constructor that takes a bit mask of properties left at their default values.
    @Volatile
    @JvmField
    var defaultConstructor: Constructor<DeviceInfo>? = null

    /**
     * selectName returns the position of a matched key in this list, so position 0 is id and
     * position 29 is tel; the when branches and the bit shifts in fromJson use the same positions,
     * so inserting a name anywhere but the end shifts every later branch and bit.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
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
     * Requesting Long's boxed type gives an adapter that accepts JSON null and returns null
     * instead of failing; this one instance serves both id and buildTime, even though only id is
     * named in the call.
     */
    @JvmField
    val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "id"
    )

    /**
     * Serves all 23 String properties; String needs no boxed form, so the plain class is
     * requested.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "deviceId"
    )

    /**
     * Shared by sdk, phoneType and simNetworkType; a JSON number that does not fit an Int fails in
     * this adapter.
     */
    @JvmField
    val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "sdk")

    /**
     * Shared by the two Boolean properties, iccCard and dataEnabled.
     */
    @JvmField
    val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "iccCard"
    )

    /**
     * Expects the reader at the start of an object and leaves it just past the object's end; keys
     * may come in any order, missing keys are allowed, and a key seen twice keeps its last value.
     * For example, {"id":5,"sdk":33} clears bits 0 and 19, giving mask 0xFFF7FFFE, so the
     * reflective path builds the object and the other 28 properties take the constructor's
     * defaults.
     */
    override fun fromJson(reader: JsonReader): DeviceInfo {
        // beginObject throws if the next token is not an object, so a JSON null or array here
        // fails before any property is read.
        reader.beginObject()
        // Each cleared bit marks a property read from JSON; the others keep DeviceInfo's defaults.
        var mask = -1
        // Every local starts as null; a null that reaches the direct constructor call can only
        // come from an explicit JSON null, because that path runs only when every key was present.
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
        // hasNext turns false at this object's closing brace; nested objects or arrays are
        // consumed by the value adapters or skipValue, not by this loop.
        while (reader.hasNext()) {
            // selectName consumes the key when it matches and returns its index in options; on no
            // match it returns -1 and leaves the key unread.
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // The bit is cleared even when the value was JSON null, so an explicit null
                    // overrides the default rather than falling back to it; clearing an already
                    // clear bit for a repeated key changes nothing.
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    board = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    bootloader = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    brand = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    device = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    display = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    fingerprint = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    hardware = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    manufacturer = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    model = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    product = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    abis = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 12).inv()
                }
                13 -> {
                    buildTags = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 13).inv()
                }
                14 -> {
                    buildTime = longAdapter.fromJson(reader)
                    mask = mask and (1 shl 14).inv()
                }
                15 -> {
                    buildType = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 15).inv()
                }
                16 -> {
                    baseOs = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 16).inv()
                }
                17 -> {
                    incremental = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 17).inv()
                }
                18 -> {
                    version = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 18).inv()
                }
                19 -> {
                    sdk = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 19).inv()
                }
                20 -> {
                    securityPatch = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 20).inv()
                }
                21 -> {
                    radioVersion = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 21).inv()
                }
                22 -> {
                    lang = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 22).inv()
                }
                23 -> {
                    timeZone = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 23).inv()
                }
                24 -> {
                    phoneType = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 24).inv()
                }
                25 -> {
                    iccCard = booleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 25).inv()
                }
                26 -> {
                    dataEnabled = booleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 26).inv()
                }
                27 -> {
                    networkOperatorName = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 27).inv()
                }
                28 -> {
                    simNetworkType = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 28).inv()
                }
                29 -> {
                    tel = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 29).inv()
                }
                -1 -> {
                    // The unmatched key is still pending, so it must be skipped before its value;
                    // skipValue then discards the whole value, including any nested object or
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject needs the closing brace to be next, which the loop guarantees because it stops
        // only when hasNext is false.
        reader.endObject()
        // Bits 0 to 29 belong to the 30 keys, and bits 30 and 31 are never cleared, so this value,
        // with only the top two bits set, means every key appeared and no defaults are needed.
        if (mask == 0xc0000000.toInt()) {
            // With every property supplied, the ordinary constructor is called directly and the
            // reflective lookup is skipped.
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
        // mask, then Util.DEFAULT_CONSTRUCTOR_MARKER. Any mismatch makes getDeclaredConstructor throw NoSuchMethodException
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
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.defaultConstructor = it }
        // The arguments follow the same order as the lookup above. Each set bit in mask makes the
        // constructor use the default for that position and ignore the value passed. The trailing
        // null fills the Util.DEFAULT_CONSTRUCTOR_MARKER slot.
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
     * Writes all 30 keys in the same order as options; a null property is passed to its adapter
     * like any other value, and the writer's serializeNulls setting decides whether that key
     * appears in the output.
     */
    override fun toJson(writer: JsonWriter, value: DeviceInfo?) {
        // Null property values are handled by the per-type adapters; only a null DeviceInfo itself
        // is rejected here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name call must be followed by exactly one value write, so the name and adapter
        // lines below must stay in pairs.
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("board")
        stringAdapter.toJson(writer, value.board)
        writer.name("bootloader")
        stringAdapter.toJson(writer, value.bootloader)
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("device")
        stringAdapter.toJson(writer, value.device)
        writer.name("display")
        stringAdapter.toJson(writer, value.display)
        writer.name("fingerprint")
        stringAdapter.toJson(writer, value.fingerprint)
        writer.name("hardware")
        stringAdapter.toJson(writer, value.hardware)
        writer.name("manufacturer")
        stringAdapter.toJson(writer, value.manufacturer)
        writer.name("model")
        stringAdapter.toJson(writer, value.model)
        writer.name("product")
        stringAdapter.toJson(writer, value.product)
        writer.name("abis")
        stringAdapter.toJson(writer, value.abis)
        writer.name("buildTags")
        stringAdapter.toJson(writer, value.buildTags)
        writer.name("buildTime")
        longAdapter.toJson(writer, value.buildTime)
        writer.name("buildType")
        stringAdapter.toJson(writer, value.buildType)
        writer.name("baseOs")
        stringAdapter.toJson(writer, value.baseOs)
        writer.name("incremental")
        stringAdapter.toJson(writer, value.incremental)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("sdk")
        intAdapter.toJson(writer, value.sdk)
        writer.name("securityPatch")
        stringAdapter.toJson(writer, value.securityPatch)
        writer.name("radioVersion")
        stringAdapter.toJson(writer, value.radioVersion)
        writer.name("lang")
        stringAdapter.toJson(writer, value.lang)
        writer.name("timeZone")
        stringAdapter.toJson(writer, value.timeZone)
        writer.name("phoneType")
        intAdapter.toJson(writer, value.phoneType)
        writer.name("iccCard")
        booleanAdapter.toJson(writer, value.iccCard)
        writer.name("dataEnabled")
        booleanAdapter.toJson(writer, value.dataEnabled)
        writer.name("networkOperatorName")
        stringAdapter.toJson(writer, value.networkOperatorName)
        writer.name("simNetworkType")
        intAdapter.toJson(writer, value.simNetworkType)
        writer.name("tel")
        stringAdapter.toJson(writer, value.tel)
        // Closes the object opened by beginObject; the two calls must stay paired for the output
        // to be a complete object.
        writer.endObject()
    }

    /**
     * The initial capacity of 32 is the exact length of GeneratedJsonAdapter(DeviceInfo): 20 + 1 +
     * 10 + 1 characters.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter").append('(').append("DeviceInfo").append(')')
    }
}
