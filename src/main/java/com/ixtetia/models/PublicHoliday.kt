/*
 * Carries a public holiday's id, title, date and location list, read from JSON and able to be
 * written to and restored from an Android Parcel.
 */
package com.ixtetia.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublicHoliday(
    val holidayId: String?,
    val title: String?,
    val date: String?,
    val applicableLocations : List<String?>?,
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel: three strings, then the list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(holidayId)
        parcel.writeString(title)
        parcel.writeString(date)
        parcel.writeStringList(applicableLocations)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field the Parcelable
     * contract looks up.
     */
    companion object CREATOR : Parcelable.Creator<PublicHoliday> {
        override fun createFromParcel(parcel: Parcel): PublicHoliday {
            return PublicHoliday(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<PublicHoliday?> {
            return arrayOfNulls(size)
        }
    }
}
