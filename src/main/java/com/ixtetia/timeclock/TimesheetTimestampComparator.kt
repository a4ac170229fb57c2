/*
 * Orders timesheets by timestamp parsed as a server date-time; compareValues sorts a null parse
 * result before any date.
 */
package com.ixtetia.timeclock

import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.Timesheet

class TimesheetTimestampComparator : Comparator<Timesheet> {

    override fun compare(lhs: Timesheet, rhs: Timesheet): Int = compareValues(
        lhs.timestamp?.parseDateUsingRegex(DateRegex.ServerDateTimeRegex),
        rhs.timestamp?.parseDateUsingRegex(DateRegex.ServerDateTimeRegex)
    )
}
