/*
 * Person record whose three string fields are all required in JSON.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Person(
  val objectId: String,
  val firstName: String,
  val lastName: String
)
