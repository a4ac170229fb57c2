/*
 * Holds one roster approval record decoded from JSON by Moshi, with its breaks nested as a list of
 * a separate type; times and dates stay as unparsed strings.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonClass

/**
 * Every property is nullable with no default, so a missing or null JSON field decodes to null
 * rather than failing.
 */
@JsonClass(generateAdapter = true)
data class RosterApprovalDto(
    val rosterId: String?,
    val isDeleted: Boolean?,
    val date: String?,
    val status: String?,
    val responseReason: String?,
    val responseDateTime: String?,
    val rosterEntryId: String?,
    val isTemplate: Boolean?,
    val role: IdentityDto?,
    val vacancyRowIndex: Int?,
    val project: IdentityDto?,
    val projectWorkOrder: IdentityDto?,
    val department: IdentityDto?,
    val location: IdentityDto?,
    val shiftType: IdentityDto?,
    val employee: IdentityDto?,
    val dayIndex: Int?,
    val type: String?,
    val timePeriodMode: String?,
    val startTimeOfDay: String?,
    val endTimeOfDay: String?,
    val durationHours: Float?,
    val notes: String?,
    val breaks: List<RosterEntryBreakDto>?
) {
    /**
     * Each element of breaks gets its own generated adapter and the same null handling.
     */
    @JsonClass(generateAdapter = true)
    data class RosterEntryBreakDto(
        val rosterEventBreakId: String?,
        val startTimeOfDay: String?,
        val endTimeOfDay: String?,
        val durationHours: Float?,
        val description: String?
    )
}
