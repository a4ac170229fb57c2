/*
 * Moshi-serializable password change request; resetToken defaults to null when omitted.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class ChangePasswordDto(
    val currentPassword: String,
    val newPassword: String,
    val newConfirmPassword: String,
    val resetToken: String? = null
)
