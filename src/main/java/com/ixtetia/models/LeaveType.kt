/*
 * Moshi-serializable leave type with its organization, name, archived flag and nullable list of
 * nullable leave reasons.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaveType(
    val leaveTypeId: String?,
    val organizationId: String?,
    val name: String?,
    val leaveReasons: List<LeaveReason?>?,
    val archived: Boolean?
) {

    /**
     * Each reason carries its own archived flag and attachment requirement.
     */
    @JsonClass(generateAdapter = true)
    data class LeaveReason(
        val leaveReasonId: String?,
        val description: String?,
        val attachmentRequired: Boolean?,
        val archived: Boolean?
    )
}
