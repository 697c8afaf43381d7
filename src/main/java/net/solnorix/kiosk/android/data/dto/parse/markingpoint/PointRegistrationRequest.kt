/*
 * Immutable data class grouping everything one point registration carries: the place, user,
 * organization and device objects, optional image data with its hash, check and range times, UTC
 * offset, and offline sync counters and flags.
 */
package net.solnorix.kiosk.android.data.dto.parse.markingpoint

import net.solnorix.kiosk.android.data.dto.LocationDto
import net.solnorix.kiosk.android.data.dto.parse.DeviceDataResponse
import net.solnorix.kiosk.android.data.dto.parse.GenericObject

/**
 * Only sessionPlace has a default, so it is the one argument callers may omit; every other field,
 * nullable or not, must be passed, with null given explicitly for an absent value.
 */
data class PointRegistrationRequest(
    val place: GenericObject,
    val sessionPlace: GenericObject? = null,
    val base64: String?,
    val fileHash: String?,
    val checkAt: String,
    val organizationId: String,
    val location: LocationDto?,
    val token: String?,
    val user: GenericObject,
    val device: DeviceDataResponse?,
    val utcOffset: Int,
    val offlineCheck: Boolean,
    val fromAt: String,
    val toAt: String,
    val pendingCheckToSync: Int,
    val lastResponseCodes: Boolean,
    val os: String?,
    val version: String?,
    val statusStr: String
)
