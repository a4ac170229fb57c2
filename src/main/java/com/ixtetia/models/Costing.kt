/*
 * Carries one set of project, role, location, department, work-order and shift-type identifiers
 * and names, plus an optional beacon-bypass flag. The JSON annotation has Moshi's code generator
 * produce CostingJsonAdapter for it. The Parcelable members let Android pass it between
 * components: writeToParcel writes the fields in a fixed sequence, and CREATOR.createFromParcel
 * reads them back in exactly that sequence.
 */
package com.ixtetia.models

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and has a default, so the generated adapter can leave out any JSON
 * key and fall back to these defaults.
 */
@JsonClass(generateAdapter = true)
data class Costing(
    val projectId: String? = null,
    val projectName: String? = null,
    val canBypassIBeacon: Boolean? = false,
    val roleId: String? = null,
    val roleName: String? = null,
    val locationId: String? = null,
    val locationName: String? = null,
    val departmentId: String? = null,
    val departmentName: String? = null,
    val projectWorkOrderId: String? = null,
    val projectWorkOrderName: String? = null,
    val shiftTypeId: String? = null,
    val shiftTypeName: String? = null,
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel field for field, because
     * a parcel has no names. A field added, removed or reordered on one side only shifts every
     * later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(projectId)
        parcel.writeString(projectName)
        // Presence flag first, then the value itself when present
        if (canBypassIBeacon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (canBypassIBeacon) 1 else 0)
        }
        parcel.writeString(roleId)
        parcel.writeString(roleName)
        parcel.writeString(locationId)
        parcel.writeString(locationName)
        parcel.writeString(departmentId)
        parcel.writeString(departmentName)
        parcel.writeString(projectWorkOrderId)
        parcel.writeString(projectWorkOrderName)
        parcel.writeString(shiftTypeId)
        parcel.writeString(shiftTypeName)
    }

    /**
     * No file descriptors or other special objects are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Costing> {

        override fun createFromParcel(parcel: Parcel): Costing {
            // Arguments are positional and follow the write order. The third argument reads the
            // presence int first and reads the value int only if that flag is non-zero. For
            // example, a written 1 then 0 gives false, while a lone 0 gives null and consumes just
            // one int.
            return Costing(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Costing?> {
            return arrayOfNulls(size)
        }
    }
}
