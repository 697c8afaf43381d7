/*
 * Pairs a string key with a numeric value and appears in a config result's array.
 */
package net.solnorix.kiosk.android.data.dto.parse

data class AppConfigReasonCodes(val key: String, val value: Double)
