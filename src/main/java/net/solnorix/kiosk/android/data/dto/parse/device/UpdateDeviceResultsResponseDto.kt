/*
 * One device update result, carrying only its objectId.
 */
package net.solnorix.kiosk.android.data.dto.parse.device

data class UpdateDeviceResultsResponseDto(val objectId: String)
