/*
 * Lists the five actual-entry kinds for the team dashboard, each with its string value.
 */
package com.zalnevan.fragments.dailydashboard

enum class TeamDashboardActualEntryType(val value: String) {
    PENDING_TIMESHEET("PendingTimesheet"),
    APPROVED_TIMESHEET("ApprovedTimesheet"),
    PENDING_LEAVE("PendingLeave"),
    APPROVED_LEAVE("ApprovedLeave"),
    APPROVED_ROSTER("ApprovedRoster")
}
