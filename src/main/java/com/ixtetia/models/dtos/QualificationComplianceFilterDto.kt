/*
 * Holds compliance filter criteria for Moshi: the three lists may be null, while asOfDate and
 * includeTerminated are required.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class QualificationComplianceFilterDto(
    val projects: List<String>?,
    val roles: List<String>?,
    val qualifications: List<String>?,
    val asOfDate: String,
    val includeTerminated: Boolean,
)
