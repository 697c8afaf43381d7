/*
 * Holds the list of results that come back for a functions config request.
 */
package net.solnorix.kiosk.android.data.dto.parse

data class AppConfigFunctionsResponse(val result: List<AppConfigFunctionsResult>)
