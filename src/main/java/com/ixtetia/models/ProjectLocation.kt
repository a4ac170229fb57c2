package com.ixtetia.models

import com.ixtetia.models.dtos.IdentityDto
import com.squareup.moshi.JsonClass

/**
 * Missing JSON keys default to "", and toIdentity maps null to "".
 */
@JsonClass(generateAdapter = true)
data class ProjectLocation(
    val locationId: String? = "",
    val name: String? = ""
) {
    /**
     * @return the corresponding [IdentityDto] object that represents the current entity.
     */
    fun toIdentity() = IdentityDto(locationId.orEmpty(), name.orEmpty())
}
