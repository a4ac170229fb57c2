package com.ixtetia.models

import android.os.Parcel
import android.os.Parcelable
import com.ixtetia.enums.Permission

/**
 * Wrapper class to hold a set of [Permission] keys, and check if a [Permission] is present.
 */
data class Permissions(private val permissions: Set<String> = setOf()) : Parcelable {
    /**
     * Returns whether the current permission is in the [permissions] set. Some items may
     * not always correspond 1-to-1 to the String value.
     */
    fun hasPermission(permission: Permission) = permissions.contains(permission)

    // Parcelable implementation
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first because createFromParcel reads it to know how many strings follow.
        parcel.writeInt(permissions.size)
        permissions.forEach { parcel.writeString(it) }
    }

    /**
     * No file descriptors are written, so no flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * newInstance maps a null list to an empty set and collapses duplicate keys.
     */
    companion object {
        /**
         * Utility method to build a [Permissions] from a list of permission keys.
         */
        fun newInstance(permissionList: List<String>?) = Permissions(permissionList?.toSet() ?: setOf())

        @JvmField
        val CREATOR: Parcelable.Creator<Permissions> = Creator()
    }

    class Creator : Parcelable.Creator<Permissions> {
        override fun createFromParcel(parcel: Parcel): Permissions {
            val size = parcel.readInt()
            // LinkedHashSet keeps the parcel order. The element type is nullable because
            // readString can return null.
            val set = LinkedHashSet<String?>(size)

            repeat(size) {
                set.add(parcel.readString())
            }

            @Suppress("UNCHECKED_CAST")
            return Permissions(set as Set<String>)
        }

        override fun newArray(size: Int): Array<Permissions?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns whether the given [permission] is in this set of permission keys.
     */
    private fun Set<String>.contains(permission: Permission): Boolean {
        // ViewTimeAttendanceVarianceReport is also granted by the ViewVarianceReport key.
        return when (permission) {
            Permission.ViewTimeAttendanceVarianceReport -> {
                contains(Permission.ViewTimeAttendanceVarianceReport.key) ||
                    contains(Permission.ViewVarianceReport.key)
            }
            else -> {
                contains(permission.key)
            }
        }
    }
}
