package com.ixtetia.timeclock

import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.Timesheet

class TimesheetTimestampComparator : Comparator<Timesheet> {

    /**
     * Sorts ascending by parsed time; compareValues puts unparseable (null) timestamps first.
     */
    override fun compare(p0: Timesheet, p1: Timesheet): Int = compareValues(
        p0.timestamp?.parseDateUsingRegex(DateRegex.ServerDateTimeRegex),
        p1.timestamp?.parseDateUsingRegex(DateRegex.ServerDateTimeRegex)
    )
}
