/*
 * Holds an employee summary that is decoded from JSON by a generated Moshi adapter and passed
 * between Android components as a Parcelable. writeToParcel and Creator must handle the fields in
 * the same order.
 */
package com.ixtetia.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmployeeProfile(
        val id: String?,
        val name: String?,
        val profileImageUri: String?,
        val employeeNumber: String?,
        val isTerminated: Boolean?
) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(name)
                parcel.writeString(profileImageUri)
                parcel.writeString(employeeNumber)
                // isTerminated is written as a presence int and then, if present, its value: true
                // writes 1,1, false writes 1,0, and null writes a single 0.
                isTerminated?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(if (isTerminated) 1 else 0)
                } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
                return 0
        }

        class Creator : Parcelable.Creator<EmployeeProfile> {
                override fun createFromParcel(parcel: Parcel): EmployeeProfile {
                        // Reads in write order. A leading 0 yields null with no second read; any
                        // other value is followed by the flag int.
                        return EmployeeProfile(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readInt().takeIf { it != 0}?.run { parcel.readInt() != 0 }
                        )
                }

                override fun newArray(size: Int): Array<EmployeeProfile?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                /**
                 * JvmField exposes CREATOR as a static field, where Android looks for it when
                 * unparcelling.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<EmployeeProfile> = Creator()
        }
}
