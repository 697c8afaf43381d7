/*
 * One stored marking, where uid 0 lets Room assign the next id on insert.
 */
package net.solnorix.kiosk.android.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null flag is written as NULL rather than the column default, so such a row matches neither the
 * =0 nor the =1 filters.
 */
@Entity
data class RegisterEntity(
    @PrimaryKey(autoGenerate = true) val uid: Int = 0,
    val userId: String,
    val type: String,
    val className: String,
    val organizationId: String,
    val photoBase64: String,
    val token: String,
    val location: String,
    val createdAt: String,
    val sessionPlace: String? = null,
    val place: String? = null,
    @ColumnInfo(name = "sent_to_server", defaultValue = "0") val sentToServer: Boolean? = null,
    @ColumnInfo(name = "saved_in_server", defaultValue = "0") val savedInServer: Boolean? = null,
    @ColumnInfo(defaultValue = "0") val hashValidated: Boolean = false,
)
