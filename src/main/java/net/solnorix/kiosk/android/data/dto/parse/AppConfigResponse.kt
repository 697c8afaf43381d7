/*
 * Wraps a single non-null value of type Params.
 */
package net.solnorix.kiosk.android.data.dto.parse

data class AppConfigResponse(val params: Params)
