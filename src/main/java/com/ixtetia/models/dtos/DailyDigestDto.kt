/*
 * Holds seven nullable counts for a daily digest, where null means the count was absent or null in
 * the JSON.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyDigestDto(
    val individualWorkRestrictionsCount: Int?,
    val teamWorkRestrictionsCount: Int?,
    val timesheetApprovalCount: Int?,
    val leaveApprovalCount: Int?,
    val individualComplianceRequirementCount: Int?,
    val teamComplianceRequirementCount: Int?,
    val draftTimesheetsCount: Int?
)
