/*
 * Holds a CPU metadata reply whose only field, architecture, is nullable.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetaDataCpuResponse(val architecture: String?)
