/*
 * Models a variance summary report read from JSON through Moshi-generated adapters: a date range,
 * filter lists and one row per employee. Each employee row holds hour totals and a list of per-day
 * entries. Computed properties add worked and leave hours, take actual minus scheduled as the
 * variance, and map that variance and the highest threshold level to color resources. Null numbers
 * count as zero throughout, and the employee and day models are Parcelable.
 */
package com.ixtetia.models

import android.os.Parcel
import android.os.Parcelable
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.dtos.WorkRestrictionAlertsDto.WorkRestrictionAlertDto.WorkRestrictionThresholdLevel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
data class VarianceSummaryReportModel(
    val fromDate: String?,
    val toDate: String?,
    val projectFilters: List<String>?,
    val roleFilters: List<String>?,
    val items: List<EmployeeVarianceModel>?,
) {
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class EmployeeVarianceModel(
        val employee: EmployeeProfile?,
        val totalScheduledHours: Float?,
        val totalScheduledLeaveHours: Float?,
        val totalActualHours: Float?,
        val totalActualLeaveHours: Float?,
        val items: List<VarianceSummaryModel>?,
        var highestThresholdLevel: WorkRestrictionThresholdLevel?,
    ) : Parcelable {
        fun getDateLabels(): List<String> {
            // Days whose label is null are skipped, so there can be fewer labels than items; null
            // items gives an empty list.
            return items?.mapNotNull { it.dateLabel } ?: emptyList()
        }

        /**
         * Positive means more hours than scheduled: 36 actual plus 2 leave against 40 scheduled
         * gives -2, which selects the red color below.
         */
        val totalVarianceHours: Float
            get() = combinedTotalActualHours - combinedTotalScheduledHours

        val combinedTotalActualHours: Float
            get() = ((totalActualHours ?: 0f) + (totalActualLeaveHours ?: 0f))

        val combinedTotalScheduledHours: Float
            get() = ((totalScheduledHours ?: 0f) + (totalScheduledLeaveHours ?: 0f))

        val displayTotalVarianceColor: Int
            get() = when {
                totalVarianceHours > 0 -> R.color.ixtetiaBlueMid
                totalVarianceHours < 0 -> R.color.ixtetiaRedMid
                else -> R.color.ixtetiaGray2
            }

        /**
         * highestThresholdLevel is a var, so this color follows later changes to it; null or any
         * other level falls back to transparent.
         */
        val displayIssueColor: Int
            get() = when (highestThresholdLevel) {
                WorkRestrictionThresholdLevel.Warning -> R.color.ixtetiaOrangePrimary
                WorkRestrictionThresholdLevel.Critical -> R.color.ixtetiaTangerinePrimary
                WorkRestrictionThresholdLevel.Breach -> R.color.ixtetiaRedPrimary
                else -> android.R.color.transparent
            }

        @JsonClass(generateAdapter = true)
        @Parcelize
        data class VarianceSummaryModel(
            val date: String?,
            val scheduledHours: Float?,
            val scheduledLeave: Float?,
            val actualHours: Float?,
            val actualLeave: Float?,
            val scheduledNotes: String?,
            val actualNotes: String?,
            val isPublicHoliday: Boolean?,
        ) : Parcelable {
            /**
             * Both labels reformat the server-format date string with a custom pattern; a null
             * date gives null.
             */
            val dateLabel: String?
                get() = date?.convertToFormat(DateRegex.ServerDateRegex, DateFormat.Custom, "dd/MM")

            val formattedDate: String?
                get() = date?.convertToFormat(DateRegex.ServerDateRegex, DateFormat.Custom, "E d MMMM")

            val totalScheduled: Float
                get() = (scheduledHours ?: 0f) + (scheduledLeave ?: 0f)

            val totalActual: Float
                get() = (actualHours ?: 0f) + (actualLeave ?: 0f)

            /**
             * Example: 6 actual plus 2 leave against 7.5 scheduled gives 0.5, which selects the
             * sky-blue color.
             */
            val variance: Float
                get() = totalActual - totalScheduled

            /**
             * True when either note has non-blank text.
             */
            val hasNotes: Boolean
                get() = scheduledNotes.isNeitherNullNorBlank || actualNotes.isNeitherNullNorBlank

            val varianceColor: Int
                get() = when {
                    // Exact float comparison, so any nonzero difference gets a variance color.
                    variance == 0f -> R.color.ixtetiaGray2
                    variance > 0f -> R.color.ixtetiaSkyBluePrimary
                    else -> R.color.ixtetiaRedPrimary
                }
        }
    }
}
