/*
 * Holds two Long limits for locally kept checks: age in days and count.
 */
package net.solnorix.kiosk.android.data.dto.parse

data class Params(
   val APP_LOCAL_CHECK_DELETE_INTERVAL_DAYS: Long,
   val APP_LOCAL_CHECK_MAX_QUANTITY: Long
)
