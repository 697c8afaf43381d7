/*
 * Holds one parsed marking-point result: status, code, description, a Person, and three Double
 * values including execution time.
 */
package net.solnorix.kiosk.android.data.dto.parse.markingpoint

import com.squareup.moshi.JsonClass
import net.solnorix.kiosk.android.data.dto.parse.Person

@JsonClass(generateAdapter = true)
data class Data(
    val status: String,
    val code: String,
    val description: String,
    val person: Person,
    val executionTime: Double,
    val probability: Double,
    val similarity: Double
)
