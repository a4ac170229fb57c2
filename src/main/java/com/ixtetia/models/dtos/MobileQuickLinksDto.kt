/*
 * Holds an organization id and its quick-link strings, both non-null.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileQuickLinksDto(
  val organizationId: String,
  val quickLinks: List<String>
)
