/*
 * Models a break with scheduled start and end times, an optional length in hours, and
 * employee-specified start and end times, which Moshi can read from JSON and Android can pass in a
 * Parcel. The two getters use the scheduled time and fall back to the employee-specified one when
 * it is blank. writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.ixtetia.models

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Break(
    val description: String? = "",
    var startTimeOfDay: String? = null,
    var endTimeOfDay: String? = null,
    var durationHours: Float? = null,
    var employeeSpecifiedStartTimeOfDay: String? = null,
    var employeeSpecifiedEndTimeOfDay: String? = null
) : Parcelable {
    /**
     * A null, empty or whitespace-only endTimeOfDay (for example " ") yields
     * employeeSpecifiedEndTimeOfDay, which may itself be null.
     */
    fun getEndTime() =
        if (endTimeOfDay.isNullOrBlank()) employeeSpecifiedEndTimeOfDay else endTimeOfDay

    fun getStartTime() =
        if (startTimeOfDay.isNullOrBlank()) employeeSpecifiedStartTimeOfDay else startTimeOfDay

    /**
     * Field order here must match the reads in createFromParcel exactly, or every later field is
     * read out of place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(startTimeOfDay)
        parcel.writeString(endTimeOfDay)
        // A leading flag tells whether a duration follows
        val durationHours = durationHours
        if (durationHours == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(durationHours)
        }
        parcel.writeString(employeeSpecifiedStartTimeOfDay)
        parcel.writeString(employeeSpecifiedEndTimeOfDay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Break> {
        override fun createFromParcel(parcel: Parcel): Break {
            return Break(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Break?> {
            return arrayOfNulls(size)
        }
    }
}
