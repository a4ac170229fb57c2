/*
 * Describes one contact entry of a given ContactType, with a name, field type, list index,
 * optional street address and highlight flag, and carries it across Android parcels. Equality and
 * hashing use only type, name and fieldType, so entries that differ only in index, address or
 * highlight count as duplicates in sets and maps. writeToParcel and createFromParcel must keep the
 * same field order.
 */
package com.zalnevan.fragments.employeeinfo.models

import android.os.Parcel
import android.os.Parcelable
import com.ixtetia.models.EmployeeContactDetails

data class ContactModel(
    val type: ContactType,
    var name: String = "",
    var fieldType: FieldType = FieldType.Other,
    var index: Int = -1,
    var addressComponent: EmployeeContactDetails.StreetAddresses? = null,
    var isHighlighted: Boolean = false
) : Parcelable {

    // Identity is defined by type, name and field type only
    override fun equals(other: Any?): Boolean =
        other is ContactModel && other.type == type && other.name == name && other.fieldType == fieldType

    /**
     * Combines the same three fields as equals with the factor 31, so equal models always have
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + fieldType.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enums travel as their names, so createFromParcel throws if a name no longer matches a
        // constant.
        parcel.writeString(type.name)
        parcel.writeString(name)
        parcel.writeString(fieldType.name)
        parcel.writeInt(index)
        parcel.writeParcelable(addressComponent, flags)
        parcel.writeInt(if (isHighlighted) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ContactModel> {
        override fun createFromParcel(parcel: Parcel): ContactModel {
            return ContactModel(
                ContactType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                FieldType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readParcelable(ContactModel::class.java.classLoader),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ContactModel?> {
            return arrayOfNulls(size)
        }
    }
}
