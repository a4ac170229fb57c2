package com.ixtetia.models.dtos

import com.squareup.moshi.JsonClass

/**
 * A feature with a free-form value, an optional parent name and a required nested definition.
 */
@JsonClass(generateAdapter = true)
data class FeatureReadDto(
  val name: String,
  val value: Any?,
  val parentFeature: String?,
  val definition: FeatureDefinitionDto,
)
