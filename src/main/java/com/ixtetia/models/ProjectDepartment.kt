package com.ixtetia.models

import com.ixtetia.models.dtos.IdentityDto
import com.squareup.moshi.JsonClass

/**
 * Missing JSON keys default to "", and toIdentity turns null into "".
 */
@JsonClass(generateAdapter = true)
data class ProjectDepartment(
    val departmentId: String? = "",
    val name: String? = ""
) {
    /**
     * @return the corresponding [IdentityDto] object that represents the current entity.
     */
    fun toIdentity() = IdentityDto(departmentId.orEmpty(), name.orEmpty())
}
