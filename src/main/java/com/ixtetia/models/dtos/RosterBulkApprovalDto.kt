/*
 * Carries one status and an optional rejection reason for optional lists of timesheet and roster
 * entry ids.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RosterBulkApprovalDto(
    val rosteredTimesheetIds: List<String>?,
    val rosterEntryIds: List<String>?,
    val status: String,
    val rejectionReason: String?,
) {
    companion object {
        const val STATUS_APPROVED = "Approved"
    }
}
