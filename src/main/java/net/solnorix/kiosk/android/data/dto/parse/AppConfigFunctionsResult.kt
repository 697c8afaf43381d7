/*
 * A config entry named by its code, with nullable number, boolean, string and array fields for its
 * value.
 */
package net.solnorix.kiosk.android.data.dto.parse

data class AppConfigFunctionsResult(
  val code: String,
  val number: Double?,
  val boolean: Boolean? = null,
  val string: String? = null,
  val array: List<AppConfigReasonCodes>? = null,
  val type: AppConfigTypeProperty?
)
