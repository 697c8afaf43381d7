/*
 * Snapshot of upload progress: total, uploaded and verified counts, status flags, an optional
 * message resource id and the remaining entries.
 */
package net.solnorix.kiosk.android.presentation.markings

import net.solnorix.kiosk.android.data.database.RegisterEntity

data class MarkingsResult(
    val total: Int,
    val quantityUploaded: Int,
    val quantityVerified: Int,
    val uploadComplete: Boolean,
    val verifyingHash: Boolean,
    val isFinished: Boolean,
    val resourceMessage: Int?,
    val remainMarkings: List<RegisterEntity>
)
