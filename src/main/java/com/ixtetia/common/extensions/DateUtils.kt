/*
 * Converts between date strings in the patterns yyyy-MM-dd'T'HH:mm:ss.SSS, yyyy-MM-dd and
 * HH:mm:ss, Calendar objects and display text, and counts days or hours between values. All
 * parsing and formatting goes through SimpleDateFormat instances held by the object, shared by the
 * outer functions and the nested Iso8601 object. Most parse helpers start from
 * Calendar.getInstance(), so a null input yields the current moment, while a parse failure is
 * caught, printed and turned into null.
 */
package com.ixtetia.common.extensions

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object DateUtils {

        /**
         * The patterns carry no zone, so text is read and written in the default time zone, and
         * without a Locale the am/pm text follows the default locale.
         */
        private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        private val DATE_FORMAT_SIMPLE = SimpleDateFormat("yyyy-MM-dd")
        private val TIME_FORMAT = SimpleDateFormat("HH:mm:ss")
        private val TIME_FORMAT_12HR = SimpleDateFormat("h:mm a")

        private fun dateToIso8601(date: Date, isSimple: Boolean): String {
            return if (isSimple) DATE_FORMAT_SIMPLE.format(date) else DATE_FORMAT.format(date)
        }

        // Whole calendar days between two dates, ignoring the time of day.
        fun calendarDaysBetween(startCal: Calendar, endCal: Calendar): Long {

            // Copies keep each input's zone, so the truncation below leaves the caller's calendars
            // unchanged.
            val start = Calendar.getInstance().apply {
                timeZone = startCal.timeZone
                timeInMillis = startCal.timeInMillis
            }

            val end = Calendar.getInstance().apply {
                timeZone = endCal.timeZone
                timeInMillis = endCal.timeInMillis
            }

            start.set(Calendar.HOUR_OF_DAY, 0)
            start.set(Calendar.MINUTE, 0)
            start.set(Calendar.SECOND, 0)
            start.set(Calendar.MILLISECOND, 0)

            end.set(Calendar.HOUR_OF_DAY, 0)
            end.set(Calendar.MINUTE, 0)
            end.set(Calendar.SECOND, 0)
            end.set(Calendar.MILLISECOND, 0)

            // Both copies sit at midnight, so the time of day drops out and the absolute value
            // makes argument order irrelevant, e.g. 1 March 23:00 to 4 March 01:00 gives 3.
            val diff = end.wallClockMillis() - start.wallClockMillis()
            return TimeUnit.MILLISECONDS.toDays(abs(diff))
        }

        // Formats a calendar as "day month year".
        fun calendarToSimpleDate(cal: Calendar?): String {
            val day = cal?.get(Calendar.DAY_OF_MONTH)
            val month = getMonthName(cal?.get(Calendar.MONTH), true)
            val year = cal?.get(Calendar.YEAR)
            return "$day $month $year"
        }

        /**
         * Input of 23 or more characters is read with the full date-time pattern and shorter input
         * as yyyy-MM-dd. Null returns the current moment, and text neither pattern can parse ends
         * in the catch and returns null.
         */
        fun iso8601ToCalendar(isoDateTime: String?): Calendar? {
            return try {
                val cal = Calendar.getInstance()
                if (isoDateTime != null) {
                    if (isoDateTime.length >= 23) {
                        // Only the first 23 characters are parsed, e.g. "2024-05-01T10:15:30.123Z"
                        // is read from "2024-05-01T10:15:30.123".
                        DATE_FORMAT.parse(isoDateTime.substring(0, 23))?.let { cal.time = it }
                    } else {
                        DATE_FORMAT_SIMPLE.parse(isoDateTime)?.let { cal.time = it }
                    }
                }
                cal
            } catch (e: Exception) {
                println(e.message)
                null
            }
        }

        /**
         * Only the first 10 characters are read, so 2024-05-01T10:15:30.123 becomes 1 May 2024 at
         * midnight, while input shorter than 10 throws from substring and returns null.
         */
        fun iso8601ToCalendarSimple(isoDateTime: String?): Calendar? {
            return try {
                val cal = Calendar.getInstance()
                if (isoDateTime != null) {
                    DATE_FORMAT_SIMPLE.parse(isoDateTime.substring(0, 10))?.let {
                        cal.time = it
                    }
                }
                cal
            } catch (e: Exception) {
                println(e.message)
                null
            }
        }

        fun toIso8601(year: Int, month: Int, day: Int): String {
            val cal = Calendar.getInstance()
            // Calendar.set keeps the current time of day and takes a zero-based month, so
            // toIso8601(2024, 0, 5) yields 2024-01-05T followed by the present time.
            cal.set(year, month, day)
            val date = cal.time
            return dateToIso8601(date, false)
        }

        fun toIso8601Simple(year: Int, month: Int, day: Int): String {
            val cal = Calendar.getInstance()
            cal.set(year, month, day)
            val date = cal.time
            return dateToIso8601(date, true)
        }

        fun toOrdinalDate(cal: Calendar): String {
            val day = cal.get(Calendar.DAY_OF_MONTH)
            // The range 11 to 19 is checked first so 11, 12 and 13 get th, and otherwise the last
            // digit picks the suffix, e.g. 22 gives nd and 31 gives st. The quotes make
            // SimpleDateFormat print it as literal text.
            val suffix = if (day in 11..19) "'th'" else when (day % 10) {
                1 -> "'st'"
                2 -> "'nd'"
                3 -> "'rd'"
                else -> "'th'"
            }
            val format = SimpleDateFormat("d$suffix MMMM yyyy")
            return format.format(cal.time)
        }

        object Iso8601 {

            private fun toCalendar(isoDateTime: String?, isUtc: Boolean = false): Calendar? {
                // Cloned so that setting UTC does not change the shared DATE_FORMAT used by the
                // other functions.
                val format = DATE_FORMAT.clone() as SimpleDateFormat
                if (isUtc) format.timeZone = TimeZone.getTimeZone("UTC")
                return try {
                    val cal = Calendar.getInstance()
                    // Null input keeps the current moment, and text not matching the full
                    // date-time pattern throws and yields null.
                    isoDateTime?.let { cal.time = format.parse(it) }
                    cal
                } catch (e: Exception) {
                    println("toCalendar: ${e.message}")
                    null
                }
            }

            /**
             * Can be called on a null receiver, which gives today's date, since toCalendarSimple
             * returns the current calendar for null.
             */
            fun String?.formatDate(): String? {
                return toDateSimple(this)
            }


            fun fromCalendar(calendar: Calendar): String {
                return DATE_FORMAT_SIMPLE.format(calendar.time)
            }

            fun fromDate(year: Int, month: Int, day: Int, isSimple: Boolean): String {
                val cal = Calendar.getInstance()
                cal.set(year, month, day)
                return if (isSimple) DATE_FORMAT_SIMPLE.format(cal.time)
                else DATE_FORMAT.format(cal.time)
            }

            /**
             * Each part is padded to two digits and the seconds are always zero, e.g. (9, 5) gives
             * 09:05:00, which TIME_FORMAT reads back.
             */
            fun fromTime(hourOfDay: Int, minute: Int): String {
                return "${if (hourOfDay < 10) "0$hourOfDay" else hourOfDay}:" +
                        "${if (minute < 10) "0$minute" else minute}:00"
            }

            /**
             * Only clock fields are parsed, so the resulting date is the formatter's epoch default
             * rather than today.
             */
            fun timeToCalendar(isoTime: String?): Calendar? {
                return try {
                    val cal = Calendar.getInstance()
                    isoTime?.let {
                        TIME_FORMAT.parse(it)?.let { date -> cal.time = date }
                    }
                    cal
                } catch (e: Exception) {
                    println(e.message)
                    null
                }
            }

            fun toCalendarSimple(isoDate: String?): Calendar? {
                return try {
                    val cal = Calendar.getInstance()
                    isoDate?.let {
                        DATE_FORMAT_SIMPLE.parse(it)?.let { date -> cal.time = date }
                    }
                    cal

                } catch (e: Exception) {
                    println(e.message)
                    null
                }
            }

            fun toDateSimple(isoDate: String?): String? {
                val cal = toCalendarSimple(isoDate)
                return cal?.let {
                    "${it.get(Calendar.DAY_OF_MONTH)} ${getMonthName(it.get(Calendar.MONTH), true)} ${it.get(Calendar.YEAR)}"
                }
            }

            fun toDateSimpleWithDayOfWeek(isoDate: String?): String? {
                val cal = toCalendarSimple(isoDate)
                return cal?.let {
                    val dayOfWeek = getDayOfWeekName(it.get(Calendar.DAY_OF_WEEK))
                    "$dayOfWeek ${it.get(Calendar.DAY_OF_MONTH)} ${getMonthName(it.get(Calendar.MONTH), true)} ${it.get(Calendar.YEAR)}"
                }
            }


            fun toDateTime(isoDateTime: String?, isUtc: Boolean = false): String? {
                val cal = toCalendar(isoDateTime, isUtc)
                return cal?.let {
                    val date = "${it.get(Calendar.DAY_OF_MONTH)} ${getMonthName(it.get(Calendar.MONTH), true)} ${it.get(Calendar.YEAR)}"
                    // Some locales print lower-case am/pm, and the replacements give 2:05 PM for
                    // 14:05 either way.
                    val time = TIME_FORMAT_12HR.format(it.time).replace("am", "AM").replace("pm", "PM")
                    "$date $time"
                }
            }

            fun toTime(isoDateTime: String?): String? {
                return try {
                    // If the full date-time parse fails, toCalendar returns null and the text is
                    // retried as HH:mm:ss. A null input formats the current time, because
                    // toCalendar returns a calendar for null.
                    val cal = toCalendar(isoDateTime) ?: Calendar.getInstance().apply {
                        time = TIME_FORMAT.parse(isoDateTime)!!
                    }
                    TIME_FORMAT_12HR.format(cal.time)
                } catch (e: Exception) {
                    println("toTime: ${e.message}")
                    null
                }
            }

            /**
             * A null date counts from today, since toCalendarSimple returns the current date for
             * null, and an unparseable date makes the result 0.
             */
            fun totalDaysBetween(startDate: String?, endDate: String?): Int {
                val start = toCalendarSimple(startDate)?.apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                val end = toCalendarSimple(endDate)?.apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                return if (start != null && end != null) {
                    TimeUnit.MILLISECONDS.toDays(abs(end.wallClockMillis() - start.wallClockMillis())).toInt()
                } else 0
            }

            fun totalHoursBetween(startTime: String?, endTime: String?): Float {
                return try {
                    // Both times parse onto the same epoch date, so only the clock difference
                    // counts.
                    val start = Calendar.getInstance().apply { startTime?.let { time = TIME_FORMAT.parse(it)!! } }
                    val end = Calendar.getInstance().apply { endTime?.let { time = TIME_FORMAT.parse(it)!! } }
                    // E.g. 22:00:00 to 02:00:00 gives -1200 minutes, the wrap makes it 240 and the
                    // result is 4.0, with leftover seconds dropped by toMinutes.
                    var minutes = TimeUnit.MILLISECONDS.toMinutes(end.timeInMillis - start.timeInMillis)
                    // an end time before the start time wraps past midnight
                    if (minutes < 0) minutes += 1440
                    minutes / 60f
                } catch (e: Exception) {
                    // Any parse failure returns zero hours instead of throwing.
                    0f
                }
            }
        }


}
