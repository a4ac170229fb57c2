/*
 * Models the kinds of notification as a closed set of variants, each carrying only the identifiers
 * or values that kind needs, so a `when` over a NotificationType can be checked for
 * exhaustiveness.
 */
package com.ixtetia.models

sealed class NotificationType {

    /**
     * Payload-free kinds are data objects, giving one shared instance with a readable toString.
     */
    data object TimeClock : NotificationType()
    data class Payslip(val payslipId: String?) : NotificationType()
    data class Timesheet(val timesheetId: String?) : NotificationType()
    data class Leave(val leaveApplicationId: String?) : NotificationType()
    data class Alert(val title: String?, val message: String?) : NotificationType()
    data class Announcement(val announcementId: String?) : NotificationType()
    data class LeaveApproval(val leaveApplicationId: String?) : NotificationType()
    data class TimesheetApproval(val timesheetId: String?) : NotificationType()
    /**
     * Unlike the single-id variants, whose ids may be null, every field here must be supplied, as
     * in RosterPendingApprovals.
     */
    data class ShiftOfferClaimed(
        val organizationId: String,
        val employeeId: String,
        val date: String
    ) : NotificationType()
    data object ShiftOfferClaim : NotificationType()
    data class RosterPendingApprovals(
        val organizationId: String,
        val count: Int,
        val rosterStartDate: String,
        val rosterEndDate: String
    ) : NotificationType()
    data object DailyDigest : NotificationType()
    data class WorkRestrictionBreach(val isPersonal: Boolean) : NotificationType()
    data class TimeClockReminder(val authToken: String?) : NotificationType()
}
