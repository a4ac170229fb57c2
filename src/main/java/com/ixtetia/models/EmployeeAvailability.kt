/*
 * Holds one employee's availability as nullable fields that Moshi fills from JSON. Availability
 * comes as date-ranged entries and as weekday entries keyed by string, and each entry carries a
 * list of time periods. clone builds a deep copy: it clones each nested entry, and each entry
 * copies its periods, so changing the copy's lists or periods leaves the original untouched.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmployeeAvailability(
    val dateAvailabilities: List<DateAvailability>?,
    val dayAvailabilities: Map<String, DayAvailability>?,
    val employeeFullName: String?,
    val employeeId: String?,
    val employeeNumber: String?,
    val profilePictureUri: String?
){

    // Deep copy: nested availabilities and their periods are copied as well
    fun clone(): EmployeeAvailability {
        val clonedDays = mutableListOf<Pair<String, DayAvailability>>()
        // When dayAvailabilities is null the list stays empty, so the clone ends up with an empty
        // map rather than null.
        dayAvailabilities?.forEach { clonedDays.add(Pair(it.key, it.value.clone())) }
        return copy(
            dayAvailabilities = clonedDays.toMap(),
            dateAvailabilities = dateAvailabilities?.map { it.clone() }?.toMutableList()
        )
    }


    @JsonClass(generateAdapter = true)
    data class DateAvailability(
        val availabilitySourceType: String?,
        val availabilityType: String?,
        val ceaseDate: String?,
        val commencementDate: String?,
        val employeeDateAvailabilityId: String?,
        val periods: List<Period?>?,
        val rosterEntryId: String?
    ){
        /**
         * By default this copies each non-null Period and keeps null entries as null; passing a
         * list replaces the periods instead.
         */
        fun clone(periods: List<Period?>? = this.periods?.map { it?.copy() }?.toList()) = copy(periods = periods)
    }

    @JsonClass(generateAdapter = true)
    data class DayAvailability(
        val availabilityType: String?,
        val dayOfWeek: String?,
        val periods: List<Period?>?
    ){
        fun clone(periods: List<Period?>? = this.periods?.map { it?.copy() }?.toList()) = copy(periods = periods)
    }

    @JsonClass(generateAdapter = true)
    data class Period(
        val startTimeOfDay: String?,
        val endTimeOfDay: String?
    )

    companion object {
        const val TYPE_AVAILABLE = "Available"
        const val TYPE_UNAVAILABLE = "Unavailable"
        const val TYPE_PARTIALLY_AVAILABLE = "Partially"
    }
}
