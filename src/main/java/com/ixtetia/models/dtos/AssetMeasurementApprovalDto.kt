/*
 * Immutable parcelable record of one measured asset in an approval, where every field, including
 * value and compliance issues, may be null.
 */
package com.ixtetia.models.dtos

import android.os.Parcelable

import com.ixtetia.models.Timesheet

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AssetMeasurementApprovalDto(
    val asset: Timesheet.AssetIdentityDto?,
    val unitOfMeasure: IdentityDto?,
    val value: Float?,
    val complianceIssues: List<IdentityDto>?,
) : Parcelable
