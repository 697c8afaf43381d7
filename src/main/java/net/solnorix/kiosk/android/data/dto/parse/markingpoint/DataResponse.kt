/*
 * Carries status, code, description and a Person, without Data's numeric fields.
 */
package net.solnorix.kiosk.android.data.dto.parse.markingpoint

import net.solnorix.kiosk.android.data.dto.parse.Person

data class DataResponse(
    val status: String,
    val code: String,
    val description: String,
    val person: Person
)
