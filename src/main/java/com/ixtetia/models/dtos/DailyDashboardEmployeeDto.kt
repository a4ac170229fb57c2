/*
 * Holds one employee's day on a team dashboard, built from JSON by Moshi-generated adapters.
 * Nested types cover the employee, the scheduled and actual entries with their breaks and periods,
 * and the costing. Every property is nullable, so each reader has to handle absent data. Search
 * works from the outside in: the outer containsSearchText checks the formatted employee name
 * first, then the costing of each scheduled entry, then each actual entry, and stops at the first
 * match.
 */
package com.ixtetia.models.dtos

import com.ixtetia.models.Timesheet
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyDashboardEmployeeDto(
    val employee: TeamDashboardEmployeeDetailModel?,
    val scheduledStartTime: String?,
    val scheduledEndTime: String?,
    val totalScheduledTime: Float?,
    val actualStartTime: String?,
    val actualEndTime: String?,
    val totalActualTime: Float?,
    val variance: Float?,
    val scheduledEntries: List<TeamDashboardEntryModel>?,
    val actualEntries: List<TeamDashboardEntryModel>?,
    val assignedTimeClockEntries: List<Timesheet.TimesheetTimeClockEvent>?,
    val unassignedTimeClockEntries: List<Timesheet.TimesheetTimeClockEvent>?,
    val mandatoryTimesheets: Boolean?
) {
    @JsonClass(generateAdapter = true)
    data class TeamDashboardEmployeeDetailModel(
        val employeeId: String?,
        val employeeNumber: String?,
        val employeeFullName: String?,
        val profilePictureUri: String?,
        val orgCode: String?
    ) {
        // Turns "Last, First" into "First Last"; otherwise the full name is returned unchanged.
        val formattedName: String?
            get() {
                val fullName = employeeFullName ?: return null
                // Splitting on comma plus space turns "Smith, John" into ["Smith", "John"], which
                // becomes "John Smith". A name in three parts such as "A, B, C" yields "C A",
                // without the middle part.
                val components = fullName.split(", ")
                val lastComponent = components.lastOrNull()
                val firstComponent = components.firstOrNull()
                // Split always returns at least one element, so the two null checks cannot fail
                // here and only the size test decides the branch.
                return if (components.size > 1 && lastComponent != null && firstComponent != null) {
                    "$lastComponent $firstComponent"
                } else {
                    employeeFullName
                }
            }
    }

    @JsonClass(generateAdapter = true)
    data class TeamDashboardEntryModel(
        val totalWorkedHours: Float?,
        val type: String?,
        val timePeriodMode: String?,
        val breaks: List<TeamDashboardEntryItemModel>?,
        val period: TeamDashboardEntryItemModel?,
        val costing: TeamDashboardCostingModel?,
        val mandatoryTimesheets: Boolean?,
        val title: String?,
        val leaveApplicationId: String?,
        val timesheetId: String?,
        val workScheduleId: String?,
        val notes: String?,
        val isPending: Boolean?,
        val isNotWorkedPublicHoliday: Boolean?
    )

    @JsonClass(generateAdapter = true)
    data class TeamDashboardEntryItemModel(
        val startTimeOfDay: String?,
        val endTimeOfDay: String?,
        val durationHours: Float?,
        val description: String?
    )

    @JsonClass(generateAdapter = true)
    data class TeamDashboardCostingModel(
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
         * Counts only the six name fields and ignores the IDs, so a costing that has IDs but no
         * names counts as zero and hasCosting returns false for it.
         */
        private fun itemCount() = arrayOf(
            projectName,
            projectWorkOrderName,
            roleName,
            locationName,
            departmentName,
            shiftTypeName
        ).count { it != null }

        fun containsSearchText(searchString: String): Boolean {
            // The names are joined with no separator, so "Alpha" and "Beta" become "AlphaBeta" and
            // a search for "hab" matches across the two. An empty search string matches any
            // costing, even one whose names are all null.
            var text = projectName ?: ""
            projectWorkOrderName?.let { text += it }
            roleName?.let { text += it }
            locationName?.let { text += it }
            departmentName?.let { text += it }
            shiftTypeName?.let { text += it }
            return text.contains(searchString, ignoreCase = true)
        }

        fun hasCosting(): Boolean {
            return itemCount() != 0
        }
    }

    /**
     * A null employee, name, entry list or costing counts as no match rather than failing. An
     * empty search string matches whenever the formatted name exists or any entry has a costing.
     */
    fun containsSearchText(searchString: String): Boolean {
        return employee?.formattedName?.contains(searchString, ignoreCase = true) == true ||
                scheduledEntries?.any {
                    it.costing?.containsSearchText(searchString) == true
                } == true ||
                actualEntries?.any {
                    it.costing?.containsSearchText(searchString) == true
                } == true
    }
}
