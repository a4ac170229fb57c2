/*
 * A shift type whose id and name default to empty strings and convert to an identity DTO.
 */
package com.ixtetia.models

import com.ixtetia.models.dtos.IdentityDto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShiftType(val shiftTypeId: String? = "", val name: String? = "") {
    fun toIdentity(): IdentityDto {
        return IdentityDto(this.shiftTypeId ?: "", this.name ?: "")
    }
}
