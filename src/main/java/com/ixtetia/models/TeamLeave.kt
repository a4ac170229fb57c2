/*
 * Holds one team leave entry, all constructor fields nullable, with its JSON adapter generated by
 * Moshi.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamLeave(
    val title: String?,
    val start: String?,
    val end: String?,
    val duration: Int?,
    val type: String?,
    val approvalStatus: String?,
    val timesheetId: String?,
    val leaveApplicationId: String?,
    val scheduledTimesheet: EmployeeCalendar?,
    val scheduledLeave: EmployeeCalendar?,
    val employeeId: String?,
    val employeeFullName: String?
) {
    /**
     * Declared in the body, so days is left out of the data class's equals, hashCode, toString and
     * copy.
     */
    var days: List<String> = emptyList()
}
