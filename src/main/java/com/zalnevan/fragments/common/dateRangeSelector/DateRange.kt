/*
 * Holds a start Calendar, an end Calendar and a Range kind (week, fortnight, month or custom) for
 * a date range selector. For the preset kinds, setRange takes a start derived from today and
 * passes it to updateDates, which derives the end from that start. Custom keeps whatever dates
 * updateRange stored before setRange ran. Parcelling goes through the companion Parceler, which
 * writes the two dates as server-format strings plus the range name and reads them back by
 * position. equals and hashCode both cover the same three fields.
 */
package com.zalnevan.fragments.common.dateRangeSelector

import android.os.Parcel
import android.os.Parcelable
import com.ixtetia.common.extensions.addDays
import com.ixtetia.common.extensions.addMonths
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.toEndOfMonth
import com.ixtetia.common.extensions.toMonday
import com.ixtetia.common.extensions.toStartOfMonth
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.common.extensions.toSunday
import com.ixtetia.common.extensions.withDate
import com.ixtetia.common.extensions.zeroOut
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import java.util.ArrayList
import java.util.Calendar

@Parcelize
class DateRange() : Parcelable {
    /**
     * Defaults to the current week's span, matching range's default of Week. The setters are
     * private, so only the methods below change these fields.
     */
    var startDate: Calendar = getMonday()
        private set
    var endDate: Calendar = getSunday()
        private set

    var range: Range = Range.Week
        private set

    private fun getMonday(): Calendar {
        val calendar = Calendar.getInstance()
        return calendar.toMonday().zeroOut()
    }

    private fun getMondayOfLastWeek(): Calendar {
        val calendar = Calendar.getInstance()
        return calendar.addDays(-7).toMonday().zeroOut()
    }

    private fun getStartOfMonth(): Calendar {
        val calendar = Calendar.getInstance()
        return calendar.toStartOfMonth().zeroOut()
    }

    private fun getSunday(): Calendar {
        val calendar = Calendar.getInstance()
        return calendar.addDays(7).toSunday().zeroOut()
    }

    /**
     * The range is stored first because updateDates reads this.range to choose how to derive the
     * end. Custom leaves both dates untouched, so dates stored earlier by updateRange survive.
     */
    private fun setRange(range: Range) {
        this.range = range
        when (this.range) {
            Range.Week -> updateDates(getMonday())
            Range.Fortnight -> updateDates(getMondayOfLastWeek())
            Range.Month -> updateDates(getStartOfMonth())
            Range.Custom -> {}
        }
    }

    /**
     * The end is derived from a clone, so the extension calls below act on a separate Calendar
     * from the one stored as startDate. For Custom the end is a clone equal to the start.
     */
    private fun updateDates(startDate: Calendar) {
        this.startDate = startDate
        var endDate = startDate.clone() as Calendar
        endDate = when (range) {
            Range.Week -> endDate.addDays(7).toSunday()
            Range.Fortnight -> endDate.addDays(14).toSunday()
            Range.Month -> endDate.toEndOfMonth()
            Range.Custom -> endDate
        }

        this.endDate = endDate
    }

    /**
     * setRange fills in the preset dates for the kind, and the current dates then overwrite them.
     * The new instance refers to the same Calendar objects as this one.
     */
    fun copy(): DateRange {
        val dateRange = DateRange()
        dateRange.setRange(this.range)
        dateRange.startDate = this.startDate
        dateRange.endDate = this.endDate
        return dateRange
    }

    override fun equals(other: Any?): Boolean {
        return (other is DateRange)
                && other.startDate == this.startDate
                && other.endDate == this.endDate
                && other.range == this.range

    }

    /**
     * False only for Custom, the one kind for which the move methods below skip updateDates.
     */
    val canMove: Boolean get() = range != Range.Custom

    val title: String
        get() {
            val dateStringFormat = DateFormat.DisplayDateFormat
            return when (range) {
                Range.Week -> startDate.time.toStringWithFormat(dateStringFormat) + " - " + endDate.time.toStringWithFormat(
                    dateStringFormat
                )

                Range.Fortnight -> startDate.time.toStringWithFormat(dateStringFormat) + " - " + endDate.time.toStringWithFormat(
                    dateStringFormat
                )

                // The month title shows only the month and year of startDate, using an explicit
                // pattern rather than the display format.
                Range.Month -> startDate.time.toStringWithFormat(DateFormat.Custom, "MMMM yyyy")
                Range.Custom -> startDate.time.toStringWithFormat(dateStringFormat) + " - " + endDate.time.toStringWithFormat(
                    dateStringFormat
                )
            }
        }

    /**
     * Combines the same three fields as equals with the usual 31 multiplier, so equal instances
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + range.hashCode()
        return result
    }

    /**
     * Custom maps to null, so for Custom spans updateDates is never reached.
     */
    fun moveBackward() {
        val newStartDate = when (range) {
            Range.Week -> startDate.addDays(-7).toMonday()
            Range.Fortnight -> startDate.addDays(-14).toMonday()
            Range.Month -> startDate.addMonths(-1).toStartOfMonth()
            Range.Custom -> null
        }

        if (newStartDate != null)
            updateDates(startDate)
    }

    fun moveForward() {
        val newStartDate = when (range) {
            Range.Week -> startDate.addDays(7).toMonday()
            Range.Fortnight -> startDate.addDays(14).toMonday()
            Range.Month -> startDate.addMonths(1).toStartOfMonth()
            Range.Custom -> null
        }

        if (newStartDate != null)
            updateDates(startDate)
    }

    /**
     * Custom dates are zeroed and stored before setRange runs. For Custom they are kept; for a
     * preset kind setRange replaces them with that kind's span from today. For example,
     * updateRange(Week, someDate) ends with the current week, not with someDate.
     */
    fun updateRange(
        newRange: Range,
        customStartDate: Calendar? = null,
        customEndDate: Calendar? = null
    ) {
        if (customStartDate != null) this.startDate = customStartDate.zeroOut()
        if (customEndDate != null) this.endDate = customEndDate.zeroOut()
        setRange(newRange)
    }

    enum class Range {
        Week,
        Fortnight,
        Month,
        Custom,
    }

    companion object : Parceler<DateRange> {
        /**
         * Reads the strings in the order write produces them: index 0 is the start, 1 the end and
         * 2 the range name. Range.valueOf throws IllegalArgumentException on an unknown name.
         */
        override fun create(parcel: Parcel): DateRange {
            val dateRange = DateRange()
            val list = ArrayList<String>()
            parcel.readStringList(list)
            val startDate =
                Calendar.getInstance().withDate(list[0].parseDateUsingRegex(DateRegex.ServerDateRegex))
            val endDate =
                Calendar.getInstance().withDate(list[1].parseDateUsingRegex(DateRegex.ServerDateRegex))
            // setRange runs before the parsed dates are assigned, so the preset defaults it
            // computes are then overwritten by the restored dates.
            dateRange.setRange(Range.valueOf(list[2]))
            dateRange.startDate = startDate
            dateRange.endDate = endDate
            return dateRange
        }

        /**
         * The order of this list must match the indexes read in create.
         */
        override fun DateRange.write(parcel: Parcel, flags: Int) {
            parcel.writeStringList(
                listOf(
                    startDate.time.toStringWithFormat(DateFormat.ServerDateFormat),
                    endDate.time.toStringWithFormat(DateFormat.ServerDateFormat),
                    range.name,
                )
            )
        }
    }
}
