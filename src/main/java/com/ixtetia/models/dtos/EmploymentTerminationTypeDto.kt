package com.ixtetia.models.dtos

import com.squareup.moshi.JsonClass

/**
 * applicableReasons holds plain strings rather than reason objects, and it is null when the key is
 * absent.
 */
@JsonClass(generateAdapter = true)
data class EmploymentTerminationTypeDto(
    // Matches JSON key "terminationTypeId"
    val terminationTypeId: String?,
    // Matches JSON key "description"
    val description: String?,
    // Matches JSON key "applicableReasons"
    val applicableReasons: List<String>?
)
