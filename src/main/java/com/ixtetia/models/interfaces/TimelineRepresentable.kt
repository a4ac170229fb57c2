package com.ixtetia.models.interfaces

import com.ixtetia.models.Timesheet

/**
 * timestamp and events may be null; displayDuration is never null.
 */
interface TimelineRepresentable {
    val timestamp: String?
    val timelineCardEvents: List<Timesheet.TimesheetTimeClockEvent>?
    val displayDuration: String
}
