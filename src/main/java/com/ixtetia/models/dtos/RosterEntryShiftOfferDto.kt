/*
 * Holds one roster entry's shift offer, read from JSON through a Moshi-generated adapter and
 * passed between Android components as a Parcelable.
 */
package com.ixtetia.models.dtos

import android.os.Parcel
import android.os.Parcelable

import com.ixtetia.enums.ShiftOfferState

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RosterEntryShiftOfferDto(
    val rosterEntryId: String,
    val expiryDate: String?,
    val offeredOn: String,
    val removedOn: String?,
    val shiftOfferState: ShiftOfferState
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the same order that createFromParcel reads them back. The state is
     * stored by its enum name so that valueOf can rebuild it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rosterEntryId)
        out.writeString(expiryDate)
        out.writeString(offeredOn)
        out.writeString(removedOn)
        out.writeString(shiftOfferState.name)
    }

    companion object CREATOR : Parcelable.Creator<RosterEntryShiftOfferDto> {
        override fun createFromParcel(parcel: Parcel): RosterEntryShiftOfferDto {
            // The three non-null fields are read with !!, so a null string in those slots throws.
            // valueOf throws on a name that is not a ShiftOfferState constant.
            return RosterEntryShiftOfferDto(parcel.readString()!!, parcel.readString(), parcel.readString()!!, parcel.readString(), ShiftOfferState.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<RosterEntryShiftOfferDto?> {
            return arrayOfNulls(size)
        }
    }
}
