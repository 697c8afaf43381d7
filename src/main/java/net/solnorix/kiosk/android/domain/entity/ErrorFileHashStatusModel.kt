/*
 * Error detail for a file hash status, where every field may be null.
 */
package net.solnorix.kiosk.android.domain.entity

data class ErrorFileHashStatusModel(
    val code: Int?,
    val name: String?,
    val description: String?
)
