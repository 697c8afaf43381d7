/*
 * Holds the result of parsing a user agent string: the raw string plus optional browser, engine,
 * OS, device and CPU details, each nullable.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAgentParseResponse(
    val ua: String?,
    val browser: MetaDataPlatformResponse?,
    val engine: MetaDataPlatformResponse?,
    val os: MetaDataPlatformResponse?,
    val device: MetaDataDeviceResponse?,
    val cpu: MetaDataCpuResponse?
)
