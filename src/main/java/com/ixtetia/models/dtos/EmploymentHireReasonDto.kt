package com.ixtetia.models.dtos

import com.squareup.moshi.JsonClass

/**
 * Both fields are nullable, so absent or null keys give null.
 */
@JsonClass(generateAdapter = true)
data class EmploymentHireReasonDto(
    val hireReasonId: String?,
    val description: String?
)
