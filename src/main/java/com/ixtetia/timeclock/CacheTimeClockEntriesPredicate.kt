/*
 * Filters timeline items, keeping only time clock events already present in a given list. Items of
 * any other type never match.
 */
package com.ixtetia.timeclock

import com.ixtetia.models.Timesheet
import com.ixtetia.models.interfaces.TimelineRepresentable

internal class CacheTimeClockEntriesPredicate(
    private val timesheetTimeClockEvents: List<Timesheet.TimesheetTimeClockEvent>
) : Function1<TimelineRepresentable, Boolean> {

    override operator fun invoke(
        item: TimelineRepresentable
    ): Boolean {//True when the item matches one of timesheetTimeClockEvents by event type and timestamp
        // The safe cast gives null for items that are not a TimesheetTimeClockEvent, so they
        // return false without entering the loop. The first match ends the search, so duplicates
        // in the list don't change the result.
        val timelineEvent: Timesheet.TimesheetTimeClockEvent?
        timelineEvent = item as? Timesheet.TimesheetTimeClockEvent
        var result = false
        if (timelineEvent != null) {
            for (cachedEvent in timesheetTimeClockEvents) {
                if ((cachedEvent.eventType == timelineEvent.eventType) && (cachedEvent.timestamp == timelineEvent.timestamp)) {
                    result = true
                    break
                }
            }
        }
        return result
    }
}
