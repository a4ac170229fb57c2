/*
 * Pairs an optional employee profile with optional qualification requirements for generated JSON.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmployeeQualificationCompliance(
    val employee: EmployeeProfile?,
    val qualificationRequirements: List<QualificationRequirement>?
)
