/*
 * Groups the text fields of a record with its Person and an optional RegisterEntity marking, which
 * may be null.
 */
package net.solnorix.kiosk.android.domain.entity

import net.solnorix.kiosk.android.data.database.RegisterEntity

data class RecordDetail(
    val title: String,
    val body: String,
    val action: String,
    val status: String,
    val code: String,
    val description: String,
    val person: Person,
    val marking: RegisterEntity?,
)
