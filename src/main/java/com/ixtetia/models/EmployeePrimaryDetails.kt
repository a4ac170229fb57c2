/*
 * Holds an employee's identity and name fields, which Moshi reads from JSON and which Android
 * passes between components as a Parcelable. writeToParcel and Creator.createFromParcel handle the
 * nine properties in the same order, so reordering only one side shifts values into the wrong
 * fields.
 */
package com.ixtetia.models

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmployeePrimaryDetails(
    val friendlyId: String? = "",
    val firstName: String? = "",
    val gender: String? = "",
    val surname: String = "",
    val middleName: String? = "",
    val dateOfBirth: String? = "",
    val id: String? = "",
    var preferredName: String? = "",
    val title: String? = ""
) : Parcelable {
    /**
     * Joins firstName and surname with a single space, so Ana and Ruiz give Ana Ruiz; middleName
     * and preferredName are not used.
     */
    val fullName: String
        get() = "$firstName $surname"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(friendlyId)
        parcel.writeString(firstName)
        parcel.writeString(gender)
        parcel.writeString(surname)
        parcel.writeString(middleName)
        parcel.writeString(dateOfBirth)
        parcel.writeString(id)
        parcel.writeString(preferredName)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EmployeePrimaryDetails> {
        override fun createFromParcel(parcel: Parcel): EmployeePrimaryDetails {
            // surname is the fourth value read and is asserted non-null, which matches the
            // non-null property that writeToParcel always writes in that position.
            return EmployeePrimaryDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EmployeePrimaryDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EmployeePrimaryDetails> = Creator()
    }
}
