/*
 * Carries a feature's type, display name, description and category as nullable strings for Moshi.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureDefinitionDto(
    val type: String?,
    val displayName: String?,
    val description: String?,
    val category: String?
)
