package net.solnorix.kiosk.android.data.dto

/**
 * Coordinates of a marking, in degrees.
 */
data class LocationDto(
    val latitude: Double,
    val longitude: Double
)
