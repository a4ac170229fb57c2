/*
 * Maps approval states to string values; getDisplayName adds a space to the two compound ones, so
 * PARTIALLY_APPROVED shows "Partially Approved", and returns value otherwise.
 */
package com.ixtetia.enums

enum class ApprovalStatus constructor(val value: String) {
    DRAFT("Draft"),
    PENDING("Pending"),
    APPROVED("Approved"),
    REJECTED("Rejected"),
    WITHDRAWN("Withdrawn"),
    PARTIALLY_APPROVED("PartiallyApproved"),
    WAITING("Waiting"),
    NOT_REQUIRED("NotRequired");

    fun getDisplayName(): String {
        return when (this) {
            PARTIALLY_APPROVED -> "Partially Approved"
            NOT_REQUIRED -> "Not Required"
            else -> value
        }
    }
}
