/*
 * A named config entry whose value is nullable, so callers must handle a missing value.
 */
package net.solnorix.kiosk.android.domain.entity

data class AppConfigModel(
    val configName: String,
    val configValue: String?,
)
