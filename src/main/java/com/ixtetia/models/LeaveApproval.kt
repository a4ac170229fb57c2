/*
 * Describes one leave approval record, with every property nullable so that any field may be
 * missing from the JSON.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonClass

/**
 * Moshi resolves this annotation to LeaveApprovalJsonAdapter in the same package, which matches
 * JSON names to property names exactly.
 */
@JsonClass(generateAdapter = true)
data class LeaveApproval(
    val leaveApprovalId: String?,
    val leaveApplicationId: String?,
    val employeeId: String?,
    val employeeName: String?,
    val employeeNumber: String?,
    val approverEmployeeId: String?,
    val approverName: String?,
    val start: String?,
    val finish: String?,
    val dateCreated: String?,
    val responseDateTime: String?,
    val totalHours: Int?,
    val leaveTypeId: String?,
    val leaveTypeName: String?,
    val leaveReasonId: String?,
    val leaveReasonName: String?,
    val status: String?,
    val leaveApplicationStatus: String?,
    val hasAttachment: Boolean?,
    val leaveBalance: Int?
)
