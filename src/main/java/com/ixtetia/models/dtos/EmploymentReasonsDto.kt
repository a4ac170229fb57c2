package com.ixtetia.models.dtos

import com.squareup.moshi.JsonClass

/**
 * This is a plain class rather than a data class, so equality is by reference.
 */
@JsonClass(generateAdapter = true)
class EmploymentReasonsDto(
    var hireReasons: List<EmploymentHireReasonDto>?,
    var terminationTypes: List<EmploymentTerminationTypeDto>?,
    var terminationReasons: List<EmploymentTerminationReasonDto>?
)
