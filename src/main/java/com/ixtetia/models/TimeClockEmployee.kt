/*
 * Models a time clock employee decoded from JSON by Moshi generated adapters, along with the
 * projects the employee can cost time to and each project's roles, shift types, locations,
 * departments and work orders. Every top-level field is nullable with a null default, so partial
 * payloads still decode. The methods derive answers from this data: whether duties can change,
 * whether clock-on is allowed for the current costing, and a display name with a fallback.
 */
package com.ixtetia.models

import android.os.Parcelable

import com.ixtetia.models.dtos.IdentityDto

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
data class TimeClockEmployee(
    val allowBreaks: Boolean? = null,
    val availableProjects: List<AvailableProject>? = null,
    val currentCosting: Costing? = null,
    val currentState: String? = null,
    val employeeId: String? = null,
    val employeeNumber: String? = null,
    val fullName: String? = null,
    val firstName: String? = null,
    val surname: String? = null,
    val lastClockOnTime: String? = null,
    val organizationId: String? = null,
    val organizationName: String? = null,
    val profilePictureUri: String? = null,
    val statusTime: String? = null,
    val timeClockTags: List<String>? = null,
    val enforcePicturesForPersonalApp: Boolean? = null,
    val eventsSinceLastClockOn: List<TimeClockEvent>? = null,
    val iBeaconId: String? = null,
) {

    @JsonClass(generateAdapter = true)
    data class AvailableProject(
        val projectId: String?,
        val projectName: String?,
        val canBypassIBeacon: Boolean? = false,
        val roles: List<Role>?,
        val locations: List<Location>?,
        val departments: List<Department>?,
        val workOrders: List<WorkOrder>?,
        val numWorkOrders: Int?,
        val isWorkOrderMandatory: Boolean?,
    ) {

        @JsonClass(generateAdapter = true)
        data class Role(
            val roleId: String?,
            val roleName: String?,
            val shiftTypes: List<ShiftType>?
        ) {
            @JsonClass(generateAdapter = true)
            data class ShiftType(
                val shiftTypeId: String?,
                val shiftTypeName: String?
            )
        }

        @JsonClass(generateAdapter = true)
        data class Location(
            val locationId: String?,
            val locationName: String?,
        )

        @JsonClass(generateAdapter = true)
        data class Department(
            val departmentId: String?,
            val departmentName: String?
        )

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class WorkOrder(
            val projectWorkOrderId: String?,
            val projectWorkOrderName: String?
        ) : Parcelable {
            /**
             * A null id or name becomes an empty string, so IdentityDto always receives non-null
             * values.
             */
            fun toIdentity() = IdentityDto(projectWorkOrderId ?: "", projectWorkOrderName ?: "")
        }
    }

    /**
     * More than one project always allows a change. With exactly one, a change is allowed only if
     * that project offers at least one work order, role, location or department. For example, one
     * project with only roles returns true.
     */
    fun canChangeDuties(): Boolean {
        return when {
            availableProjects.isNullOrEmpty() -> false
            availableProjects.size > 1 -> true
            else -> {
                val project = availableProjects.firstOrNull()
                when {
                    project == null -> false
                    !project.workOrders.isNullOrEmpty() -> true
                    !project.roles.isNullOrEmpty() -> true
                    !project.locations.isNullOrEmpty() -> true
                    !project.departments.isNullOrEmpty() -> true
                    else -> false
                }
            }
        }
    }

    /**
     * Clock-on is blocked only when no work order is chosen and the project whose projectId
     * matches the costing's is flagged isWorkOrderMandatory. If no project matches, clock-on is
     * allowed. With a null costing, the comparison is against null and so matches a project whose
     * projectId is null.
     */
    fun canClockOn(): Boolean {
        return when {
            currentCosting?.projectWorkOrderId != null -> true
            availableProjects?.firstOrNull { it.projectId == currentCosting?.projectId }?.isWorkOrderMandatory == true -> false
            else -> true
        }
    }

    /**
     * Tries fullName first, then firstName plus a space and the surname. For example, "Ana" with a
     * null surname gives "Ana", and blank names fall through to "-Unknown-".
     */
    val _safeName: String
        get() = when {
            !fullName.isNullOrBlank() -> fullName
            !firstName.isNullOrBlank() -> (firstName + (surname?.let { " $it" } ?: "")).takeIf { it.isNotBlank() }
            else -> null
        } ?: "-Unknown-"
}
