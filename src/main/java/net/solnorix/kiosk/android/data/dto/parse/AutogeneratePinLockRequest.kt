/*
 * PIN request body; its serialized "_method" field defaults to PUT.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.Json

data class AutogeneratePinLockRequest(
    val appPinStr: String,
    @Json(name = "_method")
    val method: String = "PUT"
)
