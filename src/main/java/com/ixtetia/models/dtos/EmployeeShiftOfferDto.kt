/*
 * Pairs a roster entry with its shift offers, both required, for Moshi JSON and Android
 * parcelling.
 */
package com.ixtetia.models.dtos

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EmployeeShiftOfferDto(
    val employeeRosterEntryShiftOffers: List<RosterEntryShiftOfferDto>,
    val rosterEntry: RosterEntryV3Dto
) : Parcelable
