/*
 * Holds the filter state for a team variance view: the full project and role choices, the chosen
 * subsets, and seven on/off switches. The class is made Parcelable by hand. writeToParcel writes
 * the four lists, each as a size followed by its items, then the seven switches as 0/1 ints, and
 * Creator.createFromParcel reads them back in exactly that order, so the two methods must change
 * together. The companion enums supply display labels for filter groups and individual filters.
 */
package com.ixtetia.variance

import android.os.Parcel
import android.os.Parcelable
import com.ixtetia.models.dtos.IdentityDto

/**
 * With every default, all lists are empty and every switch is on.
 */
data class TeamVarianceFilter(
    val allProjects: List<IdentityDto> = emptyList(),
    val allRoles: List<IdentityDto> = emptyList(),

    val selectedProjects: List<IdentityDto> = emptyList(),
    val selectedRoles: List<IdentityDto> = emptyList(),

    val enabledProjects: Boolean = true,
    val enabledRoles: Boolean = true,
    val enabledScheduledHours: Boolean = true,
    val enabledIssues: Boolean = true,
    val enabledNegativeVariance: Boolean = true,
    val enabledPositiveVariance: Boolean = true,
    val enabledZeroVariance: Boolean = true
) : Parcelable {
    companion object {
        /**
         * A filter built from the defaults: empty lists and every switch true.
         */
        val Initial = TeamVarianceFilter()

        enum class Groups(val displayName: String) {
            COSTING("Costing"),
            HOURS_AND_ISSUES("Hours and Issues");
        }

        enum class Filters(val displayName: String) {
            PROJECT("Project"),
            ROLE("Role"),
            INCLUDE_SCHEDULED_HOURS("Include Scheduled Hours"),
            INCLUDE_ISSUES("Include Issues"),
            INCLUDE_NEGATIVE_VARIANCE_HOURS("Include Negative (-) Variance Hours"),
            INCLUDE_POSITIVE_VARIANCE_HOURS("Include Positive (+) Variance Hours"),
            INCLUDE_ZERO_VARIANCE_HOURS("Include Zero (0) Variance Hours");
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TeamVarianceFilter> = Creator()
    }

    class Creator : Parcelable.Creator<TeamVarianceFilter> {
        /**
         * readParcelable returns IdentityDto?, so the mapped list is List<IdentityDto?>, and the
         * cast to List<IdentityDto> is unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): TeamVarianceFilter {
            // Any nonzero int reads as true, while writeToParcel writes only 1 or 0.
            fun readBoolean(parcel: Parcel) = parcel.readInt() != 0

            // Each list is written as its size followed by that many parcelables
            return TeamVarianceFilter(
                (0 until source.readInt()).map { source.readParcelable<IdentityDto>(TeamVarianceFilter::class.java.classLoader) } as List<IdentityDto>,
                (0 until source.readInt()).map { source.readParcelable<IdentityDto>(TeamVarianceFilter::class.java.classLoader) } as List<IdentityDto>,
                (0 until source.readInt()).map { source.readParcelable<IdentityDto>(TeamVarianceFilter::class.java.classLoader) } as List<IdentityDto>,
                (0 until source.readInt()).map { source.readParcelable<IdentityDto>(TeamVarianceFilter::class.java.classLoader) } as List<IdentityDto>,
                readBoolean(source),
                readBoolean(source),
                readBoolean(source),
                readBoolean(source),
                readBoolean(source),
                readBoolean(source),
                readBoolean(source)
            )
        }

        /**
         * Returns a null-filled array of the requested size, as the Creator contract requires.
         */
        override fun newArray(size: Int): Array<out TeamVarianceFilter?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The lists go out in constructor order. For example, two projects write 2 followed by two
        // parcelables, and an empty list writes only 0.
        parcel.writeInt(allProjects.size)
        allProjects.forEach { parcel.writeParcelable(it, flags) }

        parcel.writeInt(allRoles.size)
        allRoles.forEach { parcel.writeParcelable(it, flags) }

        parcel.writeInt(selectedProjects.size)
        selectedProjects.forEach { parcel.writeParcelable(it, flags) }

        parcel.writeInt(selectedRoles.size)
        selectedRoles.forEach { parcel.writeParcelable(it, flags) }

        // The switches follow in constructor order, one int each: 1 for true and 0 for false.
        parcel.writeInt(if (enabledProjects) 1 else 0)
        parcel.writeInt(if (enabledRoles) 1 else 0)
        parcel.writeInt(if (enabledScheduledHours) 1 else 0)
        parcel.writeInt(if (enabledIssues) 1 else 0)
        parcel.writeInt(if (enabledNegativeVariance) 1 else 0)
        parcel.writeInt(if (enabledPositiveVariance) 1 else 0)
        parcel.writeInt(if (enabledZeroVariance) 1 else 0)
    }
}
