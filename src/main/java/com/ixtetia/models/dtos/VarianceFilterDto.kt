/*
 * Filter criteria in which every field may be null except excludeSchedulesFromActuals, which must
 * always be supplied.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VarianceFilterDto(
    val projectIds: List<String>?,
    val roleIds: List<String>?,
    val employeeIds: List<String>?,
    val fromDate: String?,
    val toDate: String?,
    val excludeSchedulesFromActuals: Boolean,
    val asOfDate: String?,
)
