package com.ixtetia.models

import com.ixtetia.models.dtos.IdentityDto
import com.squareup.moshi.JsonClass

/**
 * clone builds a new list whose non-null entries are copy() results, so the clone does not share
 * ShiftType instances with the original. Null entries and a null list stay null.
 */
@JsonClass(generateAdapter = true)
data class ProjectRole(
    val roleId: String? = "",
    val name: String? = "",
    val defaultShiftTypeId: String? = "",
    val availableShiftTypes: List<ShiftType?>? = emptyList()
) {
    /**
     * Clones the project role with a clone of the [ShiftType] object(s)
     */
    fun clone(
        availableShiftTypes: List<ShiftType?>? = this.availableShiftTypes?.map { it?.copy() }?.toList()
    ) = this.copy(availableShiftTypes = availableShiftTypes)

    /**
     * @return the corresponding [IdentityDto] object that represents the current entity.
     */
    fun toIdentity() = IdentityDto(roleId.orEmpty(), name.orEmpty())
}
