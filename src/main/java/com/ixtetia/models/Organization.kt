/*
 * Holds one organization entry that Moshi maps from JSON and Android can parcel, exposing a
 * non-null employee id and an IdentityDto built from its id and name.
 */
package com.ixtetia.models

import android.os.Parcelable

import com.ixtetia.models.dtos.IdentityDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Organization(
    val organizationId: String = "",
    val organizationFriendlyId: String? = null,
    val employeePrimaryRoleName: String? = null,
    val organizationImageUri: String? = null,
    val organizationName: String? = null,
    val employeeSupportEmail: String? = null,
    @Json(name = "employeeId") val _employeeId: String? = "",
    // Not part of the JSON payload
    @Transient val permissions: Permissions? = null
) : Parcelable {

    /**
     * A null id read from JSON becomes an empty string, so callers of this getter never see null.
     */
    val employeeId: String
        get() = _employeeId ?: ""

    /**
     * A missing name falls back to "Unknown", and a new IdentityDto is built on every access.
     */
    val identityDto: IdentityDto
        get() = IdentityDto(
            organizationId,
            organizationName ?: "Unknown"
        )
}
