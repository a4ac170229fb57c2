package com.ixtetia.models.interfaces

import com.ixtetia.models.Timesheet

/**
 * timestamp and displayDuration may be null; timelineCardEvents is never null.
 */
interface TimelineRepresentable {
    val timestamp: String?
    val timelineCardEvents: List<Timesheet.TimesheetTimeClockEvent>
    val displayDuration: String?
}
