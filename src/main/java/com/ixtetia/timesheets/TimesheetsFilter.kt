/*
 * Holds the two timesheet list filter flags, scheduled and terminated, and passes them through a
 * Parcel. filterItems turns the flags into one untitled group of two checks, and create(items)
 * reads them back from the same positions, so both must keep the same order.
 */
package com.ixtetia.timesheets

import android.os.Parcel
import android.os.Parcelable
import com.ixtetia.common.extensions.second
import com.ixtetia.filter.groups.FilterGroup
import com.ixtetia.filter.groups.FilterGroupBase
import com.ixtetia.filter.models.FilterItemCheck

class TimesheetsFilter(
    val showScheduled: Boolean = false,
    val showTerminated: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flags are written as ints in this order, and createFromParcel reads them back in the
        // same order.
        parcel.writeInt(if (showScheduled) 1 else 0)
        parcel.writeInt(if (showTerminated) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimesheetsFilter> {
            override fun createFromParcel(parcel: Parcel) =
                TimesheetsFilter(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int) = arrayOfNulls<TimesheetsFilter?>(size)
        }

        val Initial = TimesheetsFilter()

        /**
         * The list needs at least one group with at least one filter, because first() throws on an
         * empty list. A missing second filter leaves showTerminated false.
         */
        fun create(items: List<FilterGroupBase>): TimesheetsFilter {
            return create(
                showScheduled = items.first().filters.first().isSelected,
                showTerminated = items.first().filters.second()?.isSelected ?: false
            )
        }

        fun create(
            showScheduled: Boolean = false,
            showTerminated: Boolean = false
        ) = TimesheetsFilter(showScheduled, showTerminated)

        /**
         * A null argument keeps the previous filter's value, so create(previous, showTerminated =
         * true) leaves showScheduled unchanged.
         */
        fun create(
            previousFilter: TimesheetsFilter,
            showScheduled: Boolean? = null,
            showTerminated: Boolean? = null
        ) = create(
            showScheduled ?: previousFilter.showScheduled,
            showTerminated ?: previousFilter.showTerminated
        )
    }

    val filterItems: List<FilterGroupBase>
        get() = listOf(
            FilterGroup(
                "",
                listOf(
                    FilterItemCheck("Show Scheduled", showScheduled),
                    FilterItemCheck("Show Terminated", showTerminated)
                )
            )
        )
}
