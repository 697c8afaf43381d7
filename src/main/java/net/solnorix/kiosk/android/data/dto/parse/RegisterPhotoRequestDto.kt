package net.solnorix.kiosk.android.data.dto.parse

/**
 * Both fields are non-null and have no defaults.
 */
data class RegisterPhotoRequestDto(
    val person: GenericObject,
    /** Imagen codificada en base64. */
    val base64: String
)
