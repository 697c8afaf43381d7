/*
 * Converts between date-time text and java.time values, and builds the current UTC timestamp. Zone
 * shifts add or subtract getCurrentTimezoneOffset, a whole-hour count read from the device's
 * default zone at the current instant. getDateTime and the three convert extensions therefore all
 * share that rounding. Parsing and formatting both use Locale.US. No state is kept, and each call
 * reads the clock and the zone anew.
 */
package net.solnorix.kiosk.android.common

import android.os.Build

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

object DateUtil {

    /**
     * The 'Z' is a quoted literal, not a zone pattern, so the text carries no zone. parseDateTime
     * supplies UTC itself.
     */
    const val DEFAULT_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    private const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd"
    const val DATE_FORMAT_SLASH = "dd/MM/yyyy"
    const val TIME_FORMAT = "HH:mm"
    const val TIME_FORMAT_AM_PM = "hh:mm a"

    private val DATE_LOCALE: Locale = Locale.US

    /**
     * This getter recomputes on each read and is exposed to Java as getDateTimeNow.
     */
    @get:JvmName("getDateTimeNow") val dateTime: String get() = getDateTime()

    /**
     * @return DateTime in UTC Standard
     */
    fun getDateTime(): String {
        // Both branches take off the same whole-hour offset and write the same FORMAT_2 text.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // For a device at -3:00 the offset is -3, so minusHours(-3) adds three hours, turning
            // local 09:00 into 12:00 before "Z" is appended.
            LocalDateTime.now().minusHours(getCurrentTimezoneOffset().toLong()).format(DateTimeFormatter.ofPattern(Constant.DateFormat.FORMAT_2)) + "Z"
        } else {
            val sdf = SimpleDateFormat(Constant.DateFormat.FORMAT_2, DATE_LOCALE)
            val cal = Calendar.getInstance()
            cal.time = Date()
            cal.add(Calendar.HOUR, -getCurrentTimezoneOffset())
            sdf.format(cal.time) + "Z"
        }
    }

    private val DATE_LOCALE_ES: Locale
        get() {
            return Locale("es", "ES")
        }

    private fun getDateLocale(): Locale {
        return DATE_LOCALE
    }

    // PARSE METHODS

    fun parseDateTime(iso: String, format: String = DEFAULT_DATE_TIME_FORMAT): LocalDateTime {
        // A parse failure is swallowed and the calendar keeps its current time, so malformed input
        // returns the present moment in the local zone instead of throwing.
        val formatter =
            SimpleDateFormat(format, Locale.US)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        val calendar = Calendar.getInstance()
        try {
            calendar.time = formatter.parse(iso)
        } catch (e: Exception) {
        }
        // The UTC instant is shown in the system zone; for example, 12:00Z on a device at -3:00
        // becomes 09:00.
        return LocalDateTime.ofInstant(calendar.toInstant(), ZoneId.systemDefault())
    }

    /**
     * Unlike parseDateTime, this throws DateTimeParseException when the text does not match
     * format.
     */
    fun parseDate(iso: String, format: String = DEFAULT_DATE_FORMAT): LocalDate {
        val formatter = DateTimeFormatter.ofPattern(format, getDateLocale())
        return LocalDate.parse(iso, formatter)
    }

    // FORMAT METHODS

    fun formatDateTime(date: LocalDateTime, format: String = DEFAULT_DATE_TIME_FORMAT): String =
        date.format(DateTimeFormatter.ofPattern(format, getDateLocale()))

    fun formatDate(date: LocalDate, format: String = DEFAULT_DATE_FORMAT): String =
        date.format(DateTimeFormatter.ofPattern(format, getDateLocale()))

    fun formatTime(time: LocalTime, format: String = TIME_FORMAT): String =
        time.format(DateTimeFormatter.ofPattern(format, getDateLocale()))

    // LOCAL CONVERT
    fun LocalDateTime.convertToLocalDate(): LocalDate =
        this.plusHours(getCurrentTimezoneOffset().toLong()).toLocalDate()

    /**
     * convertToLocalTime adds the offset and convertToUTC subtracts it, so the two undo each other
     * as long as the offset has not changed between calls.
     */
    fun LocalDateTime.convertToLocalTime(): LocalDateTime =
        this.plusHours(getCurrentTimezoneOffset().toLong())

    fun LocalDateTime.convertToUTC(): LocalDateTime =
        this.plusHours(getCurrentTimezoneOffset().toLong() * -1)

    /**
     * Whole hours with the offset's sign: +5:30 gives 19800000 / 3600000 = 5, and -3:00 gives
     * -3. Uses the offset at the current instant, so daylight saving is included.
     */
    private fun getCurrentTimezoneOffset(): Int {
        val tz = TimeZone.getDefault()
        val offsetFromUTC = tz.getOffset(GregorianCalendar.getInstance(tz).timeInMillis)
        return offsetFromUTC / 3600000
    }

}
