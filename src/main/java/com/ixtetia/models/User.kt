/*
 * Holds one user's identity as read from JSON keys such as nameid and given_name, and lets it pass
 * between Android components as a Parcelable. The parcel constructor and writeToParcel must keep
 * the same field order, and CREATOR rebuilds instances from a parcel.
 */
package com.ixtetia.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "nameid")
    val nameId: String,

    @Json(name = "given_name")
    val givenName: String?,

    @Json(name = "unique_name")
    val uniqueName: String?,

    @Json(name = "DisplayPictureUri")
    val displayPictureUri: String?,

    val authToken: String?

) : Parcelable {
    /**
     * Reads the five strings in the order writeToParcel writes them. The !! throws if the first
     * string is null, because nameId cannot be null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {

    }

    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(nameId)
            writeString(givenName)
            writeString(uniqueName)
            writeString(displayPictureUri)
            writeString(authToken)
        }
    }

    /**
     * Android finds the Parcelable factory through a static field named CREATOR, so this companion
     * must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }


}
