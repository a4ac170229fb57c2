/*
 * Holds one employee's organization, identity, employment dates and permission flags as read from
 * JSON, plus a check that decides termination from the termination date.
 */
package com.ixtetia.models

import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.toCalendar
import com.ixtetia.enums.DateRegex
import com.squareup.moshi.JsonClass
import java.util.Calendar

@JsonClass(generateAdapter = true)
data class Employee(
    val organizationId: String,
    val organizationName: String?,
    val employeeId: String,
    val employeeFriendlyId: String?,
    val name: String,
    val firstName: String,
    val surname: String,
    val preferredName: String?,
    val employeeNumber: String,
    val gender: String?,
    val dateOfBirth: String?,
    val hiredDate: String?,
    val terminationDate: String?,
    val profilePictureUri: String?,
    val employmentStatus: String?,
    val canSubmitLeave: Boolean?,
    val canSubmitTimesheets: Boolean?,
    val terminated: Boolean?,
) {
    /**
     * The result depends only on terminationDate, not on the terminated flag: it is false when the
     * date is null or when parsing or conversion yields null. It is true only when the date lies
     * strictly before the current moment, so a date equal to now counts as not terminated.
     */
    fun isTerminated(): Boolean {
        terminationDate?.let {
            it
                .parseDateUsingRegex(DateRegex.ServerDateRegex)
                ?.toCalendar()
                ?.let { terminationDate ->
                    return terminationDate.before(Calendar.getInstance())
                }
        }
        return false
    }
}
