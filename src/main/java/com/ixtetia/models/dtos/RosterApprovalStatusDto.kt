/*
 * Holds one roster entry's decision: its id, a status such as the Approved or Rejected constants,
 * and an optional reason.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RosterApprovalStatusDto(
    val rosterEntryId: String,
    val status: String,
    val responseReason: String?,
) {
    companion object {
        const val STATUS_APPROVED = "Approved"
        const val STATUS_REJECTED = "Rejected"
    }
}
