/*
 * Sorts timesheet time clock events ascending by timestamp. Equal timestamps compare as 0, so a
 * stable sort keeps their order.
 */
package com.ixtetia.timeclock

import com.ixtetia.models.Timesheet

internal class TimesheetEventTimestampComparator : Comparator<Timesheet.TimesheetTimeClockEvent> {

    override fun compare(
        lhs: Timesheet.TimesheetTimeClockEvent,
        rhs: Timesheet.TimesheetTimeClockEvent
    ): Int = compareValues(lhs.timestamp, rhs.timestamp)
}
