/*
 * Plain result holding nullable estimated hours, success flag and error text.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaveEstimate(
    val estimatedHours: Double?,
    val successful: Boolean?,
    val error: String?
)
