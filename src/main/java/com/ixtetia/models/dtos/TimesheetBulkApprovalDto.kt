/*
 * Asks for a status change on several timesheet approvals, with an optional rejection reason.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TimesheetBulkApprovalDto(
    val timesheetApprovalIds: List<String>,
    val status: String,
    val rejectionReason: String?
)
