/*
 * One setting row, where name is the primary key and value may be null.
 */
package net.solnorix.kiosk.android.data.database

import androidx.room.Entity

@Entity(primaryKeys = ["name"])
data class AppConfigEntity(
    val name: String,
    val value: String?,
)
