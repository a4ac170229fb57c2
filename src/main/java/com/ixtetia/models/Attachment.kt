/*
 * Holds a file reference as an ID and a file name, and can be carried in an Android Parcel as well
 * as in JSON.
 */
package com.ixtetia.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attachment(
        val fileId: String?,
        val filename: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // fileId is written first and filename second; createFromParcel reads them back in that
        // same order, so both methods must change together.
        parcel.writeString(fileId)
        parcel.writeString(filename)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment {
            return Attachment(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }

}
