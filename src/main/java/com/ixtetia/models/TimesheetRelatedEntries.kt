/*
 * Holds one timesheet entry decoded from JSON by Moshi, with nested types for its breaks, its
 * leave application and that application's part-day time ranges. Every property is nullable, so a
 * key that is absent or null in the JSON decodes to null instead of failing, and callers must
 * null-check each field.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter at compile time, and times and dates stay as unparsed
 * strings.
 */
@JsonClass(generateAdapter = true)
data class TimesheetRelatedEntries(
        val date: String?,
        val timePeriodMode: String?,
        val startTimeOfDay: String?,
        val endTimeOfDay: String?,
        val durationHours: Double?,
        val breaks: List<RelatedEntriesBreaks>?,
        val notes: String?,
        val isPublicHoliday: Boolean?,
        val isLeave: Boolean?,
        val leaveApplication: RelatedEntriesLeaveApplication?,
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
        val shiftTypeName: String?
) {
    /**
     * Each partDayTimes element is a start and end pair decoded through the
     * RelatedEntriesPartDayTimes adapter.
     */
    @JsonClass(generateAdapter = true)
    data class RelatedEntriesLeaveApplication(
            val approvalStatus: String?,
            val leaveApplicationId: String?,
            val partDayTimes: List<RelatedEntriesPartDayTimes>?
    )

    @JsonClass(generateAdapter = true)
    data class RelatedEntriesPartDayTimes(
            val startTimeOfDay: String?,
            val endTimeOfDay: String?
    )

    /**
     * A break's durationHours is kept as received and is not computed here from its start and end
     * strings.
     */
    @JsonClass(generateAdapter = true)
    data class RelatedEntriesBreaks(
            val startTimeOfDay: String?,
            val endTimeOfDay: String?,
            val durationHours: Double?
    )
}
