/*
 * Response wrapper holding a list of device update results.
 */
package net.solnorix.kiosk.android.data.dto.parse.device

data class UpdateDeviceResponseListDto(val results: List<UpdateDeviceResultsResponseDto>)
