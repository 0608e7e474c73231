/*
 * Moshi model of a device's build, locale and telephony properties, where each JSON key equals its
 * property name. Every property is nullable and defaults to null, so a payload that omits any key
 * still decodes and leaves that property null. The numeric and boolean fields use boxed types, so
 * an absent value stays distinct from 0 or false.
 */
package com.vellerix.common.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi codegen produces the adapter at build time instead of using
 * reflection. As a data class, it also gets value equality and copy.
 */
@JsonClass(generateAdapter = true)
data class DeviceInfo(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "deviceId") val deviceId: String? = null,
    @Json(name = "board") val board: String? = null,
    @Json(name = "bootloader") val bootloader: String? = null,
    @Json(name = "brand") val brand: String? = null,
    @Json(name = "device") val device: String? = null,
    @Json(name = "display") val display: String? = null,
    @Json(name = "fingerprint") val fingerprint: String? = null,
    @Json(name = "hardware") val hardware: String? = null,
    @Json(name = "manufacturer") val manufacturer: String? = null,
    @Json(name = "model") val model: String? = null,
    @Json(name = "product") val product: String? = null,
    @Json(name = "abis") val abis: String? = null,
    @Json(name = "buildTags") val buildTags: String? = null,
    @Json(name = "buildTime") val buildTime: Long? = null,
    @Json(name = "buildType") val buildType: String? = null,
    @Json(name = "baseOs") val baseOs: String? = null,
    @Json(name = "incremental") val incremental: String? = null,
    @Json(name = "version") val version: String? = null,
    @Json(name = "sdk") val sdk: Int? = null,
    @Json(name = "securityPatch") val securityPatch: String? = null,
    @Json(name = "radioVersion") val radioVersion: String? = null,
    @Json(name = "lang") val lang: String? = null,
    @Json(name = "timeZone") val timeZone: String? = null,
    @Json(name = "phoneType") val phoneType: Int? = null,
    @Json(name = "iccCard") val iccCard: Boolean? = null,
    @Json(name = "dataEnabled") val dataEnabled: Boolean? = null,
    @Json(name = "networkOperatorName") val networkOperatorName: String? = null,
    @Json(name = "simNetworkType") val simNetworkType: Int? = null,
    @Json(name = "tel") val tel: String? = null
)
