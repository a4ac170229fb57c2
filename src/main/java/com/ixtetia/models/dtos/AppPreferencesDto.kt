package com.ixtetia.models.dtos

import com.squareup.moshi.JsonClass

/**
 * Contains app preferences metadata
 */
@JsonClass(generateAdapter = true)
data class AppPreferencesDto(
    val email: String?,
    val map: String?,
    val browser: String?
)
