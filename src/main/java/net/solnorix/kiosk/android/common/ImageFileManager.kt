/*
 * Names come from local time to the second, so two calls within one second give the same name.
 */
package net.solnorix.kiosk.android.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ImageFileManager {

    fun getUniqueNameWithDateFormat(): String {
        val format = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        return format.format(Date())
    }
}
