/*
 * Holds one hire or termination event. displayDate is formatted once at construction and is null
 * when date is null.
 */
package com.zalnevan.fragments.employeeinfo.models

import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.enums.DateFormat
import java.util.Date

data class EmployeeEmploymentEntryOverview(
    val wasHired: Boolean,
    val date: Date?
) {
    val displayDate: String? = date?.toStringWithFormat(DateFormat.DisplayDateFormat)
}
