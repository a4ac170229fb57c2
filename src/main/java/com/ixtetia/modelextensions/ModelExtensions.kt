package com.ixtetia.modelextensions

import com.ixtetia.common.extensions.countries
import com.ixtetia.common.extensions.getMonthName
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.toCalendar
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex.ServerDateRegex
import com.ixtetia.models.EmployeeAvailability
import com.ixtetia.models.EmployeePayslip
import com.ixtetia.models.dtos.IdentityDto
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Keeps only the availability entries that are unavailable or partially available
 */
fun List<EmployeeAvailability.DateAvailability>?.filterForUnavailable() = this?.filter {
    // Only entries sourced from "Availability" count; a null list yields an empty list.
    it.availabilitySourceType == "Availability" && listOf(
        "Unavailable",
        "Partially"
    ).contains(it.availabilityType)
} ?: listOf()

/**
 * Gets the month and year of the [EmployeePayslip]
 */
val EmployeePayslip.month: String
    get() =
        "${paymentDate?.parseDateUsingRegex(ServerDateRegex)?.toCalendar()?.getMonthName()} ${
            paymentDate?.parseDateUsingRegex(
                ServerDateRegex
            )?.toCalendar()?.get(Calendar.YEAR)
        }"

/**
 * Checks if this payslip is in the current financial year
 *
 * @param range the financial year range, start and end separated by "|"
 * @return true if the payslip is in the current financial year
 */
fun EmployeePayslip.isInCurrentFinancialYear(range: String): Boolean {
    // Start and end month-day are split on "|", e.g. "7-1|6-30"; without "|" both get the whole
    // string.
    val fy = range.split("|")
    val startMonthDay =
        if (fy.isNotEmpty()) fy.first() else Date().toStringWithFormat(DateFormat.ServerDateFormat)
    val endMonthDay = if (fy.isNotEmpty()) fy.last() else startMonthDay
    // Zero-based month times 100 plus day of the end part, e.g. 530 for "6-30"; an end that does
    // not parse as "M-d" returns false.
    val endMonthDayNumber = try {
        val monthDayFormat: SimpleDateFormat? = SimpleDateFormat("M-d", Locale.getDefault())
        val calendar = Calendar.getInstance().apply {
            time = monthDayFormat?.parse(endMonthDay)!!
        }
        calendar.get(Calendar.MONTH) * 100 + calendar.get(Calendar.DAY_OF_MONTH)
    } catch (e: ParseException) {
        return false
    }
    val currentCalendar = Calendar.getInstance()
    val currentYear = currentCalendar.get(Calendar.YEAR)
    val currentMonthDayNumber = currentCalendar.get(Calendar.MONTH) * 100 + currentCalendar.get(Calendar.DAY_OF_MONTH)
    // After the end day the year ends next year, else this year, and it starts at the latest start
    // before that end: for "7-1|6-30" in August of year Y, Y-7-1 to (Y+1)-6-30; in June,
    // (Y-1)-7-1 to Y-6-30.
    val endYear = if (currentMonthDayNumber > endMonthDayNumber) (currentYear + 1) else currentYear
    val startDate = "$endYear-$startMonthDay"
    val endDate = "$endYear-$endMonthDay"
    val fendDate = endDate.parseDateUsingRegex(ServerDateRegex)?.toCalendar()
    val fbeginDate = startDate.parseDateUsingRegex(ServerDateRegex)?.toCalendar()?.takeIf { it.before(fendDate) }
        ?: "${endYear - 1}-$startMonthDay".parseDateUsingRegex(ServerDateRegex)?.toCalendar()
    val pdate = this.paymentDate?.parseDateUsingRegex(ServerDateRegex)?.toCalendar()
    // Both bounds are inclusive; a missing payment date gives false.
    return pdate != null && (!pdate.before(fbeginDate) && !pdate.after(fendDate))
}

/**
 * The id is the locale's position in countries(), or -1 when it is not listed.
 */
fun Locale.toIdentity() =
    IdentityDto(countries().indexOf(this).toString(), this.displayCountry)
