/*
 * Parcelable, Moshi-serializable record pairing a required asset with optional unit-of-measure
 * choices, a default unit id and compliance issues.
 */
package com.ixtetia.models.dtos

import android.os.Parcelable

import com.ixtetia.models.Timesheet
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AssetOptionDto(

    val asset: Timesheet.AssetIdentityDto,

    val availableUnitsOfMeasures: List<IdentityDto>?,

    val defaultUnitOfMeasureId: String?,

    val complianceIssues: List<IdentityDto>?
) : Parcelable
