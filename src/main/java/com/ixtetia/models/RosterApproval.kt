/*
 * Holds one roster entry awaiting approval: the employee, role and date, optional start and end
 * times, the time period mode, and the duration in hours.
 */
package com.ixtetia.models

data class RosterApproval(
    val rosterEntryId: String,
    val date: String,
    val employeeId: String,
    val employeeFullName: String,
    val roleTitle: String,
    val startTimeOfDay: String?,
    val endTimeOfDay: String?,
    val timePeriodMode: String,
    val durationHours: Float
)
