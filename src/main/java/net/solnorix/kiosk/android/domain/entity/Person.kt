/*
 * A person keyed by objectId, where data class equality compares all three fields.
 */
package net.solnorix.kiosk.android.domain.entity

data class Person(
    val objectId: String,
    val firstName: String,
    val lastName: String,
)
