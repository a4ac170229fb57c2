/*
 * Holds the projects, tasks and two time flags a timesheet offers, read and written by a generated
 * Moshi adapter. clone returns a copy with new lists, passing each project through
 * AvailableProject.clone and each task through copy, so changing the copy's lists leaves the
 * source's lists alone.
 */
package com.ixtetia.models

import com.ixtetia.models.dtos.IdentityDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimesheetOptions(
    val availableProjects: List<AvailableProject?>? = emptyList(),
    var tasks: List<ProjectTask> = emptyList(),
    val useTime: Boolean? = false,
    val useScheduledTime: Boolean? = false,
) {
    /**
     * Each parameter defaults to an element-by-element copy of the current value. useScheduledTime
     * is not a parameter, so copy carries it over unchanged. A null project entry stays null.
     */
    fun clone(
        availableProjects: List<AvailableProject?>? = this.availableProjects?.map { it?.clone() },
        tasks: List<ProjectTask> = this.tasks.map { it.copy() },
        useTime: Boolean? = this.useTime
    ): TimesheetOptions {
        return copy(
            availableProjects = availableProjects,
            tasks = tasks,
            useTime = useTime
        )
    }

    @JsonClass(generateAdapter = true)
    data class AvailableProject(
        var projectId: String? = "",
        var name: String? = "",
        val projectTasksMode: String? = "",
        var roles: List<ProjectRole> = emptyList(),
        var locations: List<ProjectLocation> = emptyList(),
        var departments: List<ProjectDepartment> = emptyList(),
        var tasks: List<ProjectTask> = emptyList(),
        var workOrders: List<ProjectWorkOrder>? = emptyList(),
        var timesheetRelatedEntries: List<TimesheetRelatedEntries>? = null,
        var timesheetHistory: TimesheetHistory? = null,
        var isWorkOrderMandatory: Boolean? = false
    ) {
        /**
         * A null workOrders becomes an empty list. timesheetRelatedEntries and timesheetHistory
         * are not parameters, so copy passes the same references on.
         */
        fun clone(
            roles: List<ProjectRole> = this.roles.map { it.clone() },
            locations: List<ProjectLocation> = this.locations.map { it.copy() },
            departments: List<ProjectDepartment> = this.departments.map { it.copy() },
            tasks: List<ProjectTask> = this.tasks.map { it.copy() },
            workOrders: List<ProjectWorkOrder> = this.workOrders?.map { it.copy() } ?: emptyList()
        ): AvailableProject {
            return copy(
                roles = roles,
                locations = locations,
                departments = departments,
                tasks = tasks,
                workOrders = workOrders
            )
        }

        fun toIdentity(): IdentityDto {
            // A null id or name becomes an empty string.
            return IdentityDto(projectId ?: "", name ?: "")
        }
    }
}
