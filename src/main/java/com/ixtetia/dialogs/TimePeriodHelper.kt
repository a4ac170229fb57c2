package com.ixtetia.dialogs

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.dialoghelper.SimpleDialogBuilder
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.enums.TimePeriodMode
import com.ixtetia.models.TimeRange
import java.util.Calendar
import java.util.Locale

/**
 * A helper object for managing interactions with time period related items.
 */
object TimePeriodHelper {

    /**
     * Display the duration of a time period as a string.
     *
     * @param mode Specifies how the time period should be interpreted (e.g. duration vs. start/end times).
     * @param startTime Start time in [DateRegex.ServerTimeRegex] format (optional).
     * @param endTime End time in [DateRegex.ServerTimeRegex] format (optional).
     * @param duration Duration in hours (optional).
     * @return A string representation of the time period duration, or null if there is nothing to display.
     */
    fun getDisplayDuration(
        mode: TimePeriodMode?,
        startTime: String?,
        endTime: String?,
        duration: Float?
    ): String? {

        // Display duration differently based on the mode.
        return when (mode) {
            // When the mode is "Duration", display the duration as a numeric value (e.g. 0.5 hrs).
            TimePeriodMode.Duration -> "$duration hrs".takeIf { duration != null }

            // When the mode is "StartEndTimes", combine the start and end times for display.
            TimePeriodMode.StartEndTimes -> {
                // Convert each time string to the display time format.

                val start = startTime?.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.DisplayTimeFormat)

                val end = endTime?.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.DisplayTimeFormat)

                // Display nothing when both times are missing, otherwise show "?" for a missing time.
                when {
                    // A blank but non-null time counts as missing only when the other is also
                    // missing; on its own it shows blank rather than "?". If start converts to S
                    // and end is null, the result is "S - ?".
                    start.isNullOrBlank() && end.isNullOrBlank() -> null
                    else -> "${start ?: "?"} - ${end ?: "?"}"
                }
            }

            // No mode means nothing to display, whatever times or duration are given.
            null -> null
        }
    }

    /**
     * Get a display hint that explains the purpose of the duration input field.
     *
     * @param mode Specifies how the time period should be interpreted (e.g. duration vs. start/end times).
     * @return A user-friendly hint explaining the purpose of the duration input field.
     */
    fun getDisplayDurationHint(
        mode: TimePeriodMode?,
    ) = when (mode) {
        // When the mode is "Duration", display the hint "Duration".
        TimePeriodMode.Duration -> "Duration"

        // When the mode is "StartEndTimes", display the hint "Start & Finish Time".
        TimePeriodMode.StartEndTimes -> "Start & Finish Time"

        // Unlike getDisplayDuration, a null mode still yields text, so the field always has a
        // hint.
        null -> "Unknown time period mode"
    }

    /**
     * Shows a decimal hours prompt or a time-range picker depending on mode; when the matching
     * callback or listener is null nothing is shown. With action "break" the title is "Break
     * Duration".
     */
    @SuppressLint("DefaultLocale")
    fun pickDuration(
        mode: TimePeriodMode,
        startTime: String? = null,
        endTime: String? = null,
        duration: Float? = null,
        action: String = "Total",
        context: FragmentActivity,
        inputCallback: MaterialDialog.InputCallback?,
        listener: TimeRangePicker.OnTimeRangeSetListener?
    ) {
        when (mode) {
            TimePeriodMode.Duration -> {
                // duration is prefilled through Float.toString, so 2f appears as "2.0".
                inputCallback?.let { callback ->
                    SimpleDialogBuilder().decimalInput(
                        context = context,
                        title = "${action.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }} Duration",
                        content = "Please enter the total duration of your $action in hours",
                        hint = "Hours",
                        prefill = duration?.toString(),
                        inputCallback = callback
                    )?.show()
                }
            }

            TimePeriodMode.StartEndTimes -> {
                // Convert time strings to Date objects
                val startDate = startTime?.parseDateUsingRegex(DateRegex.ServerTimeRegex)
                val endDate = endTime?.parseDateUsingRegex(DateRegex.ServerTimeRegex)

                // Each field stays null when its time is null, giving the picker no default for
                // it.
                var startHour: Int? = null
                var startMinute: Int? = null
                var endHour: Int? = null
                var endMinute: Int? = null
                try {
                    // One Calendar, in the default time zone, is reused; each block sets its time
                    // first, so start values never carry into end. HOUR_OF_DAY gives 0 to 23, e.g.
                    // 2 pm is 14.
                    val calendar = Calendar.getInstance()

                    startDate?.let {
                        calendar.time = it
                        startHour = calendar.get(Calendar.HOUR_OF_DAY)
                        startMinute = calendar.get(Calendar.MINUTE)
                    }

                    endDate?.let {
                        calendar.time = it
                        endHour = calendar.get(Calendar.HOUR_OF_DAY)
                        endMinute = calendar.get(Calendar.MINUTE)
                    }
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // Fields that could not be read stay unset.
                }

                // Create TimeRange
                val defaultRange = TimeRange(startHour, startMinute, endHour, endMinute)

                // Show TimeRangePicker
                listener?.let { timeListener ->
                    TimeRangePicker.newInstance(timeListener, defaultRange).show(context)
                }
            }
        }
    }
}
