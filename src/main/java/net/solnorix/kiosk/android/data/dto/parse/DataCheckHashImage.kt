/*
 * Per-image hash check result; error code and error detail are nullable.
 */
package net.solnorix.kiosk.android.data.dto.parse

data class DataCheckHashImage(
    val objectId: String,
    val statusStr: String,
    val fileHash: String,
    val success: Boolean,
    val errorCode: Int?,
    val error: ErrorDataCheckHashImage?
)
