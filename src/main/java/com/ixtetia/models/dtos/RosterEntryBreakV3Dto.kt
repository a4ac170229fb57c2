/*
 * Holds a TimePeriodMode with an optional start time, end time and duration. Its JSON adapter is
 * generated by Moshi, and it is passed between Android components as a Parcelable. writeToParcel
 * and Creator.createFromParcel must write and read the same values in the same order.
 */
package com.ixtetia.models.dtos

import android.os.Parcel
import android.os.Parcelable
import com.ixtetia.enums.TimePeriodMode
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RosterEntryBreakV3Dto(
    val timePeriodMode: TimePeriodMode,
    val startTimeOfDay: String?,
    val endTimeOfDay: String?,
    val durationHours: Double?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // The enum is stored by its name, so renaming a TimePeriodMode constant breaks reading
        // parcels that were written earlier.
        out.writeString(timePeriodMode.name)
        out.writeString(startTimeOfDay)
        out.writeString(endTimeOfDay)
        // A flag int comes before the double so that null can be restored: 0 means null, and 1
        // means a double follows.
        if (durationHours == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(durationHours)
        }
    }

    class Creator : Parcelable.Creator<RosterEntryBreakV3Dto> {
        override fun createFromParcel(parcel: Parcel): RosterEntryBreakV3Dto =
            RosterEntryBreakV3Dto(
                timePeriodMode = TimePeriodMode.valueOf(parcel.readString()!!),
                startTimeOfDay = parcel.readString(),
                endTimeOfDay = parcel.readString(),
                durationHours = if (parcel.readInt() == 0) null else parcel.readDouble(),
            )

        override fun newArray(size: Int): Array<RosterEntryBreakV3Dto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RosterEntryBreakV3Dto> = Creator()
    }
}
