/*
 * Holds one employee calendar entry parsed from JSON, with every field nullable, and turns it into
 * a mutable Timesheet. convertToTimesheet copies shared fields directly and uses timePeriodMode to
 * decide whether start and end times or durations are carried over, for the entry and for each
 * break and task.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmployeeCalendar(
    val employeeId: String?,
    val employeeFullName: String?,
    val date: String?,
    val startTimeOfDay: String?,
    val endTimeOfDay: String?,
    val durationHours: Float?,
    val entryType: String?,
    val inputType: String?,
    val timePeriodMode: String?,
    val approvalStatus: String?,
    val isDisabled: Boolean?,
    val timesheetId: String?,
    val leaveApplicationId: String?,
    val notes: String?,
    val publicHolidayWorked: Boolean?,
    val publicHolidayWorkedByDefault: Boolean?,
    val projectId: String?,
    val projectName: String?,
    val projectWorkOrderId: String?,
    val projectWorkOrderName: String?,
    val roleId: String?,
    val roleName: String?,
    val locationId: String?,
    val locationName: String?,
    val departmentId: String?,
    val departmentName: String?,
    val shiftTypeId: String?,
    val shiftTypeName: String?,
    val status: String?,
    val breaks: List<Break>?,
    val tasks: List<Timesheet.Task>?,
    val leaveTypeId: String?,
    val leaveTypeName: String?,
    val leaveReasonId: String?,
    val leaveReasonName: String?,
    val customFields: List<CustomField>?,
    val totalBreakHours: Float?,
    val workScheduleId: String?,
    val customWorkScheduleId: String?,
    val scheduledTimesheetId: Int?
) {
    /**
     * Builds a new Timesheet on each call. customFields is always set to null, so the entry's own
     * custom fields are not carried over.
     */
    fun convertToTimesheet(): Timesheet {
        val timesheet = Timesheet()
        timesheet.timesheetId = timesheetId
        timesheet.employeeId = employeeId
        timesheet.customFields = null
        timesheet.projectId = projectId
        timesheet.projectName = projectName
        timesheet.projectWorkOrderId = projectWorkOrderId
        timesheet.workOrderName = projectWorkOrderName
        timesheet.roleId = roleId
        timesheet.roleName = roleName
        timesheet.departmentId = departmentId
        timesheet.departmentName = departmentName
        timesheet.locationId = locationId
        timesheet.locationName = locationName
        timesheet.shiftTypeId = shiftTypeId
        timesheet.shiftTypeName = shiftTypeName
        // Keeps only the first ten characters of date. A non-null string shorter than ten
        // characters makes substring throw.
        timesheet.date = date?.substring(0, 10)
        // Only the exact value "Duration" counts as duration mode, so a null or any other
        // timePeriodMode gives useTime true.
        timesheet.useTime = timePeriodMode != "Duration"
        // Times are kept for time-based entries, only durations for duration-based ones
        timesheet.breaks = breaks?.mapNotNull { it?.let {
            if (timePeriodMode != "Duration") {
                Break(it.description, it.startTimeOfDay, it.endTimeOfDay, null,it.employeeSpecifiedStartTimeOfDay, it.employeeSpecifiedEndTimeOfDay)
            } else {
                Break(it.description, null, null,  it.durationHours, null, null)
            }
        }
        }?.let { ArrayList(it) }
        // Tasks follow the same rule as breaks: times in time mode, durationHours in duration
        // mode, and null elements dropped.
        timesheet.tasks = tasks?.mapNotNull { it?.let {
            if (timePeriodMode != "Duration") {

                Timesheet.Task(it.taskId, it.startTimeOfDay, it.endTimeOfDay, null)
            } else {
                Timesheet.Task(it.taskId,  null, null, it.durationHours)
            }
        }
        }?.let { ArrayList(it) }
        // Sets only one side, the time pair or the duration. The other keeps whatever default
        // Timesheet gives it.
        if (timePeriodMode != "Duration") {
            timesheet.startTimeOfDay = startTimeOfDay
            timesheet.endTimeOfDay = endTimeOfDay
        } else {
            timesheet.durationHours = durationHours
        }
        timesheet.notes = notes
        // Copied as received in both modes and not recomputed from the breaks.
        timesheet.totalBreakHours = totalBreakHours
        return timesheet
    }
}
