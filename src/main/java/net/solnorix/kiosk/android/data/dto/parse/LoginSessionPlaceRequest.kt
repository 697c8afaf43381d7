/*
 * Request body with a result limit and a "_method" field defaulting to "GET".
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.Json

class LoginSessionPlaceRequest (
    val limit: Int,
    @Json(name = "_method")
    val method: String = "GET"
)
