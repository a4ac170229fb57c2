/*
 * Maps a RosterApprovalDto to the RosterApproval model, returning null when rosterEntryId is
 * missing and filling each other mapped value that is absent with a fixed placeholder, such as
 * "-1" for an unknown employee id.
 */
package com.ixtetia.models.dtos

import com.ixtetia.models.RosterApproval

fun RosterApprovalDto.mapFromDto(): RosterApproval? {
    return if (rosterEntryId != null) {
        RosterApproval(
            rosterEntryId = rosterEntryId,
            date = date ?: "No date",
            employeeId = employee?.id ?: "-1",
            employeeFullName = employee?.name ?: "Unknown Employee",
            roleTitle = role?.name ?: "Primary Role",
            startTimeOfDay = startTimeOfDay ?: "?",
            endTimeOfDay = endTimeOfDay ?: "?",
            timePeriodMode = timePeriodMode ?: "Duration",
            durationHours = durationHours ?: 0f,
        )
    } else
        null
}
