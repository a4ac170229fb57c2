/*
 * Shows one timesheet as a summary row in a Groupie list: project name, formatted date, shift
 * duration, break duration and hours worked, with each row icon tinted purple. When useTime is
 * true, durations are parsed from server-format start and end times; otherwise the stored
 * durationHours values are used. Hours worked is the shift duration minus the summed break
 * durations. bind fills the quick fields directly, computes break and worked hours on a background
 * thread, and writes those two back on the UI thread.
 */
package com.ixtetia.timesheetdetails.items

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TypefaceSpan
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.timeBetween
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.Timesheet
import com.ixtetia.timesheetdetails.R
import com.ixtetia.timesheetdetails.databinding.ItemTimesheetInfoBinding
import com.xwray.groupie.databinding.BindableItem
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class TimesheetDetailsInfoItem(private val timesheet: Timesheet) :
    BindableItem<ItemTimesheetInfoBinding>() {

    /**
     * The medium typeface covers only the header characters, for example 0 to 16 for "Shift
     * Duration: ". Because the span end is exclusive, the appended value keeps the normal face.
     */
    internal fun createSpannedHeaderText(header: String, text: String): Spanned {
        return SpannableStringBuilder(header)
            .apply {
                setSpan(
                    TypefaceSpan("sans-serif-medium"),
                    0,
                    header.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            .append(text)
    }

    internal fun getBreakDuration(): Float {
        // A null useTime counts as false and uses the stored per-break durations. With no breaks
        // list, either branch gives 0.
        return if (timesheet.useTime == true) {
            timesheet.breaks?.map {
                val startTime = it.getStartTime()?.parseDateUsingRegex(DateRegex.ServerTimeRegex)

                val endTime = it.getEndTime()?.parseDateUsingRegex(DateRegex.ServerTimeRegex)

                var hours = timeBetween(startTime, endTime, TimeUnit.HOURS)

                // A break that crosses midnight ends on the next day
                if (startTime?.after(endTime) == true) {
                    // Folds the raw span back into one day, so a raw span of 20 hours becomes 4.
                    // The abs keeps the result non-negative when the raw span is over 24.
                    hours = abs(24 - hours)
                }

                hours
            }?.sum() ?: 0.0f
        } else {
            timesheet.breaks?.map { it.durationHours ?: 0.0f }?.sum() ?: 0.0f
        }
    }

    internal fun getHoursWorked(): Float {
        // Nothing clamps this result, so breaks longer than the shift give a negative number of
        // hours worked.
        return getShiftDuration() - getBreakDuration()
    }

    private fun getShiftDuration(): Float {
        return if (timesheet.useTime == true) {
            // A blank or missing start or end time gives 0 before any parsing is tried.
            if (timesheet.getStartTime().isNullOrBlank() || timesheet.getEndTime().isNullOrBlank()) {
                0.0f
            } else {
                val startTime = timesheet.getStartTime()?.parseDateUsingRegex(DateRegex.ServerTimeRegex)

                val endTime = timesheet.getEndTime()?.parseDateUsingRegex(DateRegex.ServerTimeRegex)

                var hours = timeBetween(startTime, endTime, TimeUnit.HOURS)

                // A shift that crosses midnight ends on the next day
                if (startTime?.after(endTime) == true) {
                    hours = abs(24 - hours)
                }

                hours
            }
        } else {
            timesheet.durationHours ?: 0.0f
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_timesheet_info
    }

    override fun bind(viewBinding: ItemTimesheetInfoBinding, position: Int) {
        // Uses exactly two decimals in the device locale, so 7.5 shows as 7.50, or 7,50 where a
        // comma is the decimal mark.
        val df = NumberFormat.getNumberInstance(Locale.getDefault())

        df.minimumFractionDigits = 2
        df.maximumFractionDigits = 2

        // compoundDrawablesRelative is ordered start, top, end, bottom. Index 2 tints the header's
        // end icon, and index 0 below tints each row's start icon. A missing drawable is skipped.
        viewBinding.timesheetInfoHeader.compoundDrawablesRelative[2]
            ?.let { drawable ->
                DrawableCompat.setTint(
                    drawable, ContextCompat.getColor(
                        viewBinding.root.context,
                        R.color.ixtetia_purple_1
                    )
                )
            }

        viewBinding.timesheetInfoDate.compoundDrawablesRelative[0]
            ?.let { drawable ->
                DrawableCompat.setTint(drawable,
                    ContextCompat.getColor(viewBinding.root.context,
                        R.color.ixtetia_purple_1))
            }

        viewBinding.timesheetInfoShiftDuration.compoundDrawablesRelative[0]
            ?.let { drawable ->
                DrawableCompat.setTint(drawable,
                    ContextCompat.getColor(viewBinding.root.context,
                        R.color.ixtetia_purple_1))
            }

        viewBinding.timesheetInfoWorkedHours.compoundDrawablesRelative[0]
            ?.let { drawable ->
                DrawableCompat.setTint(drawable,
                    ContextCompat.getColor(viewBinding.root.context,
                        R.color.ixtetia_purple_1))
            }

        viewBinding.timesheetInfoBreakDuration.compoundDrawablesRelative[0]
            ?.let { drawable ->
                DrawableCompat.setTint(drawable,
                    ContextCompat.getColor(viewBinding.root.context,
                        R.color.ixtetia_purple_1))
            }

        viewBinding.timesheetInfoHeader.text = timesheet.projectName

        val dateFormat = SimpleDateFormat("EEE, dd MMMM yyyy", Locale.getDefault())

        // If the date is null or fails to parse, the date text is cleared.
        viewBinding.timesheetInfoDate.text = timesheet.date?.parseDateUsingRegex(DateRegex.ServerDateRegex)?.let {
            dateFormat.format(it)
        } ?: ""

        // The shift duration is computed on the calling thread, and getHoursWorked computes it
        // again in the background.
        viewBinding.timesheetInfoShiftDuration.text =
            createSpannedHeaderText("Shift Duration: ", "${df.format(getShiftDuration())} h")

        // Break and worked hours are computed off the main thread. The views are only written
        // inside uiThread, and only while the row is still bound to this item.
        viewBinding.timesheetInfoWorkedHours.tag = this
        viewBinding.doAsync {
            val workedHours = df.format(getHoursWorked())

            val breakDuration = df.format(getBreakDuration())

            uiThread {
                if (viewBinding.timesheetInfoWorkedHours.tag !== this@TimesheetDetailsInfoItem) return@uiThread
                viewBinding.timesheetInfoBreakDuration.text =
                    createSpannedHeaderText("Break Duration: ", "$breakDuration h")

                viewBinding.timesheetInfoWorkedHours.text =
                    createSpannedHeaderText("Worked Hours: ", "$workedHours h")
            }
        }
    }
}
