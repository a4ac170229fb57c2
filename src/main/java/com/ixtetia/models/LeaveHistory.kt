package com.ixtetia.models

import com.squareup.moshi.JsonClass

/**
 * Holds 'perDayData' (leave counts per day of week and leave type)
 * and 'leaveTypes' (the known leave types).
 */
@JsonClass(generateAdapter = true)
data class LeaveHistory(
  val perDayData: List<PerDayDataItem>? = null,

  var leaveTypes: List<LeaveTypesItem>? = null
) {
  /**
   * A leave type's 'name' and its 'leaveTypeId'.
   */
  @JsonClass(generateAdapter = true)
  data class LeaveTypesItem(
    val name: String? = null,
    val leaveTypeId: String? = null
  )

  /**
   * The 'count' for a 'dayOfWeek' and 'leaveType'.
   */
  @JsonClass(generateAdapter = true)
  data class PerDayDataItem(
    val dayOfWeek: String? = null,
    val leaveType: String? = null,
    var count: Int? = null
  )
}
