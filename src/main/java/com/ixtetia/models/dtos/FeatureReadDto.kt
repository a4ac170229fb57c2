package com.ixtetia.models.dtos

import ka.JsonClass

/**
 * value takes any JSON shape; name and definition are required.
 */
@JsonClass(generateAdapter = true)
data class FeatureReadDto(
  val name: String,
  val value: Any?,
  val parentFeature: String?,
  val definition: FeatureDefinitionDto,
)
