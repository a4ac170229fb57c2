/*
 * Holds one qualification requirement read from JSON, with every field nullable; the nested Status
 * object names three known status strings.
 */
package com.ixtetia.models

import com.ixtetia.models.dtos.IdentityDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QualificationRequirement(
    val qualification: IdentityDto?,
    val project: IdentityDto?,
    val role: IdentityDto?,
    val employeeQualificationId: String?,
    val expiryDate: String?,
    val status: String?
) {
    object Status {
        const val EXPIRED = "Expired"
        const val EXPIRING_SOON = "ExpiringSoon"
        const val NEVER_COMPLIANT = "NeverCompliant"
    }
}
