/*
 * Lists the five scheduled-entry kinds for the team dashboard, each with its string value.
 */
package com.zalnevan.fragments.dailydashboard

enum class TeamDashboardScheduledEntryType(val value: String) {
    PUBLIC_HOLIDAY("PublicHoliday"),
    PENDING_ROSTER("PendingRoster"),
    REJECTED_ROSTER("RejectedRoster"),
    SCHEDULED_TIMESHEET("ScheduledTimesheet"),
    SCHEDULED_LEAVE("ScheduledLeave")
}
