/*
 * Eight nullable fields read from and written as JSON; partDays is a nullable list that may also
 * hold null entries.
 */
package com.ixtetia.models.dtos

import com.ixtetia.models.LeaveApplication
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaveEstimateRequestDto(
  val leaveApplicationId: String?,
  val employeeId: String?,
  val organizationId: String?,
  val startDate: String?,
  val endDate: String?,
  val leaveTypeId: String?,
  val leaveReasonId: String?,
  val partDays: List<LeaveApplication.PartDay?>?
)
