package com.ixtetia.models.dtos

import com.squareup.moshi.JsonClass

/**
 * Both fields are nullable, so an object missing either key still parses.
 */
@JsonClass(generateAdapter = true)
data class EmploymentTerminationReasonDto(
    // Matches JSON key "terminationReasonId"
    val terminationReasonId: String?,
    // Matches JSON key "description"
    val description: String?
)
