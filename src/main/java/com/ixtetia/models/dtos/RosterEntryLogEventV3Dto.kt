/*
 * Records an event on a roster entry: the actioning user, the assigned employee, an optional event
 * time and a RosterEntryLogEventType. Its JSON adapter is generated by Moshi, and it is passed
 * between Android components as a Parcelable.
 */
package com.ixtetia.models.dtos

import android.os.Parcel
import android.os.Parcelable
import com.ixtetia.enums.RosterEntryLogEventType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RosterEntryLogEventV3Dto(
    val actioningUser: String,
    val assignedEmployee: String,
    val eventTime: String?,
    val eventType: RosterEntryLogEventType,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // The order of writes must match the reads in createFromParcel, and the enum is stored by
        // its name.
        out.writeString(actioningUser)
        out.writeString(assignedEmployee)
        out.writeString(eventTime)
        out.writeString(eventType.name)
    }

    class Creator : Parcelable.Creator<RosterEntryLogEventV3Dto> {
        override fun createFromParcel(parcel: Parcel): RosterEntryLogEventV3Dto =
            RosterEntryLogEventV3Dto(
                actioningUser = parcel.readString()!!,
                assignedEmployee = parcel.readString()!!,
                eventTime = parcel.readString(),
                eventType = RosterEntryLogEventType.valueOf(parcel.readString()!!),
            )

        override fun newArray(size: Int): Array<RosterEntryLogEventV3Dto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RosterEntryLogEventV3Dto> = Creator()
    }
}
