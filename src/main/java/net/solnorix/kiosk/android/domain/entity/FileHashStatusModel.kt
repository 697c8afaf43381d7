/*
 * Status of a file hash, where the error details are carried by the nullable errorCode and error
 * fields.
 */
package net.solnorix.kiosk.android.domain.entity

data class FileHashStatusModel(
    val id: String?,
    val status: String,
    val fileHash: String,
    val success: Boolean,
    val errorCode: Int?,
    val error: ErrorFileHashStatusModel?
)
