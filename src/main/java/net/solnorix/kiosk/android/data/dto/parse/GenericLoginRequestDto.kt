package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.Json

/**
 * Body of POST /parse/login; _password is sent under the JSON key "password".
 */
data class GenericLoginRequestDto(
    val username: String,
    @Json(name = "password")
    val _password: String
)
