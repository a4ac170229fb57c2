/*
 * Holds one timesheet approval record decoded from JSON through a Moshi-generated adapter and
 * derives display values from it. The effective start and end times fall back to the
 * employee-specified values when the record's own times are blank. Both the warning flag and the
 * total hours read these derived times rather than the raw fields. The total subtracts break
 * durations from the shift length, and a span whose start is later than its end is treated as
 * crossing midnight.
 */
package com.ixtetia.models

import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.timeBetween
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.dtos.AssetMeasurementApprovalDto
import com.squareup.moshi.JsonClass
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max

@JsonClass(generateAdapter = true)
data class TimesheetApproval(
    val timesheetApprovalId: String,
    val timesheetId: String?,
    val employeeId: String?,
    val employeeName: String?,
    val employeeNumber: String?,
    val approverEmployeeId: String?,
    val approverName: String?,
    val department: String?,
    val location: String?,
    val role: String?,
    val project: String?,
    val dateCreated: String?,
    val responseDateTime: String?,
    val date: String?,
    val totalHours: Float?,
    val status: String?,
    val timesheetStatus: String?,
    val hasAttachment: Boolean?,
    val startTimeOfDay: String?,
    val endTimeOfDay: String?,
    val timesheetMode: String?,
    val timesheetBreaks: List<Break?>?,
    val publicHolidayWorked: Boolean?,
    val missingMandatoryWorkOrder: Boolean?,
    val assets: List<AssetMeasurementApprovalDto>?,
    var employeeSpecifiedStartTimeOfDay: String? = null,
    var employeeSpecifiedEndTimeOfDay: String? = null
) {
    /**
     * Blank as well as null triggers the fallback, and the fallback value may itself be null;
     * startTime below follows the same rule.
     */
    val endTime: String?
        get() = if (endTimeOfDay.isNullOrBlank()) employeeSpecifiedEndTimeOfDay else endTimeOfDay

    val startTime: String?
        get() = if (startTimeOfDay.isNullOrBlank()) employeeSpecifiedStartTimeOfDay else startTimeOfDay

    val showWarning: Boolean
        get() {
            // Null assets count as no compliance issue, and an asset whose issue list is null or
            // empty is not counted.
            val hasComplianceIssue = assets?.any { !it.complianceIssues.isNullOrEmpty() } == true
            // An unknown work order state also counts as a warning
            if (hasComplianceIssue || missingMandatoryWorkOrder != false) {
                return true
            }
            // Check if start or end time is missing for non-Duration timesheets
            if (timesheetMode != "Duration") {
                if (startTime.isNullOrEmpty()) {
                    return true
                }
                if (endTime.isNullOrEmpty()) {
                    return true
                }
            }
            // For Duration timesheet, no need to check time aspects
            if (timesheetMode == "Duration") {
                return false
            }
            // Check if user has missed punching in the time for breaks.
            val allBreaksComplete = timesheetBreaks?.all { !it?.getStartTime().isNullOrEmpty() && !it?.getEndTime().isNullOrEmpty() }
            if (allBreaksComplete == true) {
                return false
            }
            return true
        }
    val totalTime: Float
        get() {
            val shiftHours = if (startTime.isNullOrBlank() || endTime.isNullOrBlank()) {
                0f
            } else {
                val startDate = startTime?.let { it.parseDateUsingRegex(DateRegex.ServerTimeRegex) }
                val endDate = endTime?.let { it.parseDateUsingRegex(DateRegex.ServerTimeRegex) }
                var timeDiff = timeBetween(startDate, endDate, TimeUnit.HOURS)
                // When the start parses later than the end, the span is taken to cross midnight
                // and the difference is replaced by its distance from 24, so a difference of 20
                // becomes 4.
                if (startDate != null && startDate.after(endDate)) {
                    timeDiff = abs(24f - timeDiff)
                }
                timeDiff
            }
            // Null or incomplete breaks count as zero hours instead of being dropped, so they
            // deduct nothing.
            val breakTimes = timesheetBreaks.orEmpty().map { breakItem ->
                if (breakItem == null || breakItem.getStartTime().isNullOrBlank() || breakItem.getEndTime().isNullOrBlank()) {
                    0f
                } else {
                    val startDate = breakItem.getStartTime()?.let { it.parseDateUsingRegex(DateRegex.ServerTimeRegex) }
                    val endDate = breakItem.getEndTime()?.let { it.parseDateUsingRegex(DateRegex.ServerTimeRegex) }
                    var timeDiff = timeBetween(startDate, endDate, TimeUnit.HOURS)
                    if (startDate != null && startDate.after(endDate)) {
                        timeDiff = abs(24f - timeDiff)
                    }
                    timeDiff
                }
            }
            // The clamp keeps breaks longer than the shift, or a missing start or end time, from
            // giving a negative total; for example, a shift of 8 with breaks of 0.5 and 0.25 gives
            // 7.25.
            return max(0f, shiftHours - breakTimes.sum())
        }
}
