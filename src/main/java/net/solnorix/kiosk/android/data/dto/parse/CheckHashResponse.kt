/*
 * Response holding a status string and per-image hash check results.
 */
package net.solnorix.kiosk.android.data.dto.parse

data class CheckHashResponse(
    val status: String,
    val data: List<DataCheckHashImage>
)
