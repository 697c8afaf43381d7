/*
 * Holds a person's names, national and employee ids and UTC offset as strings.
 */
package net.solnorix.kiosk.android.data.dto

data class SimplePerson(
    val firstName:String,
    val lastName:String,
    val nationalId:String,
    val employeeId:String,
    val utcOffset:String
)
