/*
 * Request body carrying a person's names, IDs, place reference, UTC offset and two start dates.
 */
package net.solnorix.kiosk.android.data.dto.parse

data class PersonRequest(
    val nationalId: String,
    val lastName: String,
    val place: GenericObject,
    val employeeId: String,
    val utcOffset: String,
    val personStartAt: ParseServerDate,
    val assignmentStartAt: ParseServerDate,
    val firstName: String
)
