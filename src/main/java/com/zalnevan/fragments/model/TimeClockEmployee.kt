/*
 * Holds an employee's time clock status as parsed by Moshi, including the projects they may clock
 * against, and every field is nullable and defaults to null. The init block copies the unassigned
 * entries into eventsSinceLastClockOn when no events came in, and getEvents falls back the same
 * way. _safeName builds a display name that is never blank: with a blank fullName, firstName "Ann"
 * and surname null, it gives "Ann".
 */
package com.zalnevan.fragments.model

import android.os.Parcelable
import com.ixtetia.models.Costing
import com.ixtetia.models.TimeClockEvent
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
    val lastClockOnTime : String? = null,
    val organizationId : String? = null,
    val organizationName : String? = null,
    val profilePictureUri: String? = null,
    val statusTime: String? = null,
    val timeClockTags : List<String>? = null,
    val enforcePicturesForPersonalApp : Boolean? = null,
    val unassignedTimeClockEntries : List<TimeClockEvent>? = null,
    var eventsSinceLastClockOn : List<TimeClockEvent>? = null,
    val iBeaconId: String? = null
 ) {

    // Without events since the last clock-on, fall back to the unassigned entries.
    init {
        // Assigning here works only because eventsSinceLastClockOn is a var, which also lets
        // callers replace the list later.
        if(eventsSinceLastClockOn == null){
            eventsSinceLastClockOn = unassignedTimeClockEntries
        }
    }

    /**
     * Once init has run, the elvis fallback matters only if eventsSinceLastClockOn was later set
     * back to null.
     */
    fun getEvents() : List<TimeClockEvent>?{
        return eventsSinceLastClockOn ?: unassignedTimeClockEntries
    }

    // Full name if present, else first name plus surname, else a placeholder.
    val _safeName : String
        get() = (fullName?.takeIf { it.isNotBlank() } ?: firstName?.takeIf { it.isNotBlank() }?.let {
            "$it${surname?.let { s -> " $s" } ?: ""}".takeIf { name -> name.isNotBlank() }
        } ?: "-Unknown-")


    /**
     * One project the employee may clock against, with optional lists of roles, locations,
     * departments and work orders. numWorkOrders is parsed on its own and is not computed from
     * workOrders here.
     */
    @JsonClass(generateAdapter = true)
    data class AvailableProject(
        val projectId: String?,
        val projectName: String?,
        val roles: List<Role>?,
        val locations: List<Location>?,
        val departments: List<Department>?,
        val workOrders: List<WorkOrder>?,
        val numWorkOrders: Int?,
        val isWorkOrderMandatory: Boolean?
    ) {
        @JsonClass(generateAdapter = true)
        data class Department(
            val departmentId: String?,
            val departmentName: String?
        )

        @JsonClass(generateAdapter = true)
        data class Location(
            val locationId: String?,
            val locationName: String?
        )

        @JsonClass(generateAdapter = true)
        data class Role(
            val roleId: String?,
            val roleName: String?,
            val shiftTypes: List<ShiftType>?
        ) {
            /**
             * Shift types are nested under a role, so each role carries its own shift choices.
             */
            @JsonClass(generateAdapter = true)
            data class ShiftType(
                val shiftTypeId: String?,
                val shiftTypeName: String?
            )
        }

        // @Parcelize makes a work order Parcelable, so it can be put into a Bundle, unlike the
        // other nested types.
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class WorkOrder(
            val projectWorkOrderId: String?,
            val projectWorkOrderName: String?
        ) : Parcelable {

            /**
             * A null id or name becomes an empty string, so the IdentityDto always gets non-null
             * values.
             */
            fun toIdentity(): IdentityDto
                    = IdentityDto(projectWorkOrderId.orEmpty(), projectWorkOrderName.orEmpty())

        }
    }

}
