package com.ixtetia.models.dtos

import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.enums.DateRegex
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class EmploymentHistoryDto(
    val employmentRecordId: String?,
    var hasTermination: Boolean?,
    val hireComments: String?,
    val hireDate: String?,
    val hireReasonId: String?,
    val hireReasonName: String?,
    val terminationComments: String?,
    val terminationDate: String?,
    val terminationReasonId: String?,
    val terminationReasonName: String?,
    val terminationTypeId: String?,
    val terminationTypeName: String?,
    val payCalendarId: String?
) {
    /**
     * This is reparsed on every read and not cached, and a null hireDate gives null without
     * parsing.
     */
    val formattedHireDate: Date? get() = hireDate?.parseDateUsingRegex(DateRegex.ServerDateRegex)
    val formattedTerminationDate: Date? get() = terminationDate?.parseDateUsingRegex(DateRegex.ServerDateRegex)
}
