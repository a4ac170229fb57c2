package com.ixtetia.models.dtos

import com.squareup.moshi.JsonClass

/**
 * Contains approval metadata
 */
@JsonClass(generateAdapter = true)
data class ApprovalDto(
    val status: String?,
    val rejectionReason: String?
)
