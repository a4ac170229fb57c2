/*
 * Holds one hire or termination history entry and lets it travel through a Bundle as a Parcelable.
 * The write and read sides must keep the same field order: date, type, reason, note, then the
 * termination flag.
 */
package com.zalnevan.fragments.employeeinfo.models

import android.os.Parcel
import android.os.Parcelable
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.enums.DateFormat
import java.util.Date

data class HistoryModel(
    val date: Date?,
    val type: String?,
    val reason: String?,
    val note: String?,
    val isTermination: Boolean
) : Parcelable {
    /**
     * Worked out once in the constructor from date, so it is null when date is null. It is never
     * written to the parcel; createFromParcel rebuilds it through the constructor.
     */
    val displayDate = date?.toStringWithFormat(DateFormat.DisplayDateFormat)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        parcel.writeString(type)
        parcel.writeString(reason)
        parcel.writeString(note)
        // The flag is stored as an int: 1 for true, 0 for false. It reads back as true for any
        // non-zero value.
        parcel.writeInt(if (isTermination) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<HistoryModel> {
        override fun createFromParcel(parcel: Parcel): HistoryModel {
            return HistoryModel(
                date = parcel.readSerializable() as Date?,
                type = parcel.readString(),
                reason = parcel.readString(),
                note = parcel.readString(),
                isTermination = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HistoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
