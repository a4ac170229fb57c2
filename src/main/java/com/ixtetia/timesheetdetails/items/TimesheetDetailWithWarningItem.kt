/*
 * Renders one Groupie list row for either a timesheet's shift or one of its breaks, showing a
 * duration in hours or a start–finish time range and, when employee-specified times exist, a
 * warning line. The full bind sets edit-mode-gated click listeners, toggles views from
 * useScheduledTime and isDurationBased, then fills text from timesheet when it is non-null and
 * from timesheetBreak otherwise. A bind whose payloads contain "iconRes" re-runs only the icon
 * setup, so a caller can swap iconRes and refresh just the icon. Clicks reach OnItemClickListener,
 * whose default icon and primary-text handlers forward to onItemClicked. A "?" in the time text
 * marks an unparsed time and turns the label red.
 */
package com.ixtetia.timesheetdetails.items

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.toLowerCaseTime
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.Break
import com.ixtetia.models.Timesheet
import com.ixtetia.timesheetdetails.R
import com.ixtetia.timesheetdetails.databinding.ItemTimesheetDetailWithWarningBinding
import com.xwray.groupie.viewbinding.BindableItem
import spans.SpanUtils

/**
 * All properties are read at bind time, so changing a var shows on screen only after the row is
 * bound again.
 */
class TimesheetDetailWithWarningItem(
    var timesheet: Timesheet? = null,
    var timesheetBreak: Break? = null,
    var breakNumber: Int? = null,
    var isDurationBased: Boolean = false,
    val useScheduledTime: Boolean = false,
    var isEditModeEnabled: Boolean = false,
    var isNewTimesheet: Boolean = false,
    var iconRes: Int = R.drawable.ic_edit_black_24dp,
    var onClickListener: OnItemClickListener? = null,
) : BindableItem<ItemTimesheetDetailWithWarningBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_timesheet_detail_with_warning
    }

    /**
     * The listener is always attached but acts only in edit mode; it must be set before
     * isClickable because setting a click listener makes the view clickable.
     */
    private fun bindIcon(viewBinding: ItemTimesheetDetailWithWarningBinding) {
        viewBinding.icon.setOnClickListener(View.OnClickListener { view ->
            if (isEditModeEnabled) {
                onClickListener?.onIconClicked(this)
            }
        })
        viewBinding.icon.visibility =
            if (isEditModeEnabled) View.VISIBLE else View.GONE
        // Clickable only in edit mode and only for duration-based rows or break rows.
        viewBinding.icon.isClickable = isEditModeEnabled && (isDurationBased || timesheetBreak != null)
        viewBinding.icon.setImageDrawable(
            ContextCompat.getDrawable(
                viewBinding.root.context, iconRes
            )
        )
        // The clear icon is tinted red; every other icon resource gets purple.
        if (iconRes == R.drawable.ic_clear_white_24dp) {
            val red = ContextCompat.getColor(
                viewBinding.root.context,
                R.color.ixtetia_red_1
            )
            viewBinding.icon.setColorFilter(red)
        }
        else {
            val purple = ContextCompat.getColor(
                viewBinding.root.context,
                R.color.ixtetia_purple_2
            )
            viewBinding.icon.setColorFilter(purple)
        }
    }

    /**
     * Builds the coloured range text; each side that fails to parse or format shows "?", giving
     * for example "? - 5:00 pm" when only the finish is readable.
     */
    private fun getAttributedTimeStringFromStartTime(context: Context, startTime: String, finishTime: String): Spanned {
        val attributedTimeString = SpannableStringBuilder()
        val startTimeDate = startTime.parseDateUsingRegex(DateRegex.ServerTimeRegex)
        val finishTimeDate = finishTime.parseDateUsingRegex(DateRegex.ServerTimeRegex)
        var timeString: String? = null

        // New timesheets format the parsed dates and stay gray even with a "?"; existing ones
        // reformat the raw strings and turn red when any "?" appears.
        if (isNewTimesheet) {
            var color = ContextCompat.getColor(context, R.color.ixtetiaGray2)
            val colorSpan = ForegroundColorSpan(color)


            var spanStart = attributedTimeString.length
            val startTimeString = startTimeDate?.toStringWithFormat(DateFormat.DisplayTimeFormat).toLowerCaseTime() ?: "?"
            val endTimeString = finishTimeDate?.toStringWithFormat(DateFormat.DisplayTimeFormat).toLowerCaseTime() ?: "?"
            timeString = "$startTimeString - $endTimeString"
            attributedTimeString.append(timeString)

            var spanEnd = attributedTimeString.length
            // INCLUSIVE_EXCLUSIVE means text later inserted at the span start takes the colour but
            // text appended at the end does not.
            attributedTimeString.setSpan(colorSpan, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            timeString = "${startTime.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.DisplayTimeFormat)?.toLowerCaseTime() ?: "?"} - ${finishTime.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.DisplayTimeFormat)?.toLowerCaseTime() ?: "?"}"
            var color = ContextCompat.getColor(
                context,
                if (timeString.contains("?"))
                    R.color.ixtetiaRedPrimary
                else R.color.ixtetiaGray2
            )
            val colorSpan = ForegroundColorSpan(color)


            var spanStart = attributedTimeString.length
            attributedTimeString.append(timeString)

            var spanEnd = attributedTimeString.length
            attributedTimeString.setSpan(colorSpan, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // An overnight range, e.g. start 22:00 and finish 06:00 parsed onto the same day so finish
        // is before start, gets a second gray line "(following day)" at 60% size.
        if (!timeString.contains("?") && startTimeDate != null && finishTimeDate != null && finishTimeDate.before(startTimeDate)) {
            var color = ContextCompat.getColor(context, R.color.ixtetiaGray2)
            val colorSpan = ForegroundColorSpan(color)


            var spanStart = attributedTimeString.length
            attributedTimeString.append('\n')
            SpanUtils.appendWithSpan(attributedTimeString, "(following day)", RelativeSizeSpan(0.6f))

            var spanEnd = attributedTimeString.length
            attributedTimeString.setSpan(colorSpan, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        return attributedTimeString
    }

    /**
     * Only start given yields "Forgot Event: User submitted start time"; both give "start time and
     * finish time"; both null or blank give null, which hides the warning view.
     */
    private fun getWarningStringForStartTime(startTime: String?, finishTime: String?): String? {
        val submittedTimes = mutableListOf<String>()
        if (!startTime.isNullOrBlank()) {
            submittedTimes.add("start time")
        }
        if (!finishTime.isNullOrBlank()) {
            submittedTimes.add("finish time")
        }
        return if (submittedTimes.isNotEmpty())
            "Forgot Event: User submitted ${submittedTimes.joinToString(separator = " and ")}"
        else null
    }

    /**
     * A payload of "iconRes" means only the icon changed; any other or null payload does a full
     * bind.
     */
    override fun bind(viewBinding: ItemTimesheetDetailWithWarningBinding, position: Int, payloads: MutableList<Any>?) {
        if (payloads?.contains("iconRes") == true) {
            bindIcon(viewBinding)
        }
        else {
            bind(viewBinding, position)
        }
    }

    /**
     * Each listener checks isEditModeEnabled when clicked, not when bound, so toggling edit mode
     * needs no rebind for the listeners.
     */
    override fun bind(viewBinding: ItemTimesheetDetailWithWarningBinding, position: Int) {
        viewBinding.root.setOnClickListener { view ->
            if (isEditModeEnabled) {
                onClickListener?.onItemClicked(this)
            }
        }
        viewBinding.root.setOnLongClickListener { view ->
            if (isEditModeEnabled) {
                onClickListener?.onItemLongClicked(this)
            }
            // Returning true consumes the long press even outside edit mode, so no ordinary click
            // follows it.
            true
        }
        viewBinding.textPrimary.setOnClickListener { view ->
            if (isEditModeEnabled) {
                onClickListener?.onTextPrimaryClicked(this)
            }
        }
        viewBinding.textScheduledTime.visibility = if (useScheduledTime) View.VISIBLE else View.GONE
        // With scheduled time on, duration rows hide the primary label and every row hides the
        // secondary text and the warning.
        viewBinding.textPrimary.visibility = if (useScheduledTime && isDurationBased) View.GONE else View.VISIBLE
        viewBinding.textSecondary.visibility = if (useScheduledTime) View.GONE else View.VISIBLE
        // Resets the label colour each bind because the red set at the end of bind would otherwise
        // stay on a recycled view.
        viewBinding.textPrimary.setTextColor(Color.parseColor("#DE000000"))
        bindIcon(viewBinding)
        if (useScheduledTime) {
            viewBinding.textWarning.visibility = View.GONE
        }
        else {
            // A timesheet wins over a break; the break is rendered only when timesheet is null.
            timesheet?.let { timesheet ->
                val startTime = timesheet.getStartTime().orEmpty()
                val endTime = timesheet.getEndTime().orEmpty()
                if (isDurationBased) {
                    viewBinding.textPrimary.text = "Shift Duration"
                    // Shows hours to two decimals in the default locale, so 7.5 becomes "7.50" and
                    // a null duration "0.00".
                    viewBinding.textSecondary.text = String.format(
                        "%.2f", timesheet.durationHours ?: 0f
                    )
                }
                else {
                    viewBinding.textPrimary.text = "Shift Time"
                    viewBinding.textSecondary.text =
                        getAttributedTimeStringFromStartTime(viewBinding.root.context, startTime, endTime)
                }
                val warningStringForStartTime = getWarningStringForStartTime(
                    timesheet.employeeSpecifiedStartTimeOfDay, timesheet.employeeSpecifiedEndTimeOfDay
                )
                viewBinding.textWarning.visibility =
                    if (warningStringForStartTime.isNullOrBlank()) View.GONE else View.VISIBLE
                if (!warningStringForStartTime.isNullOrBlank()) {
                    viewBinding.textWarning.text = warningStringForStartTime
                }
            } ?: timesheetBreak?.let { timesheetBreak ->
                val startTime = timesheetBreak.getStartTime().orEmpty()
                val endTime = timesheetBreak.getEndTime().orEmpty()
                // The break label uses breakNumber as given, e.g. "Break 2".
                viewBinding.textPrimary.text = "Break $breakNumber"
                if (isDurationBased) {
                    viewBinding.textSecondary.text = String.format(
                        "%.2f", timesheetBreak.durationHours ?: 0f
                    )
                }
                else {
                    viewBinding.textSecondary.text =
                        getAttributedTimeStringFromStartTime(viewBinding.root.context, startTime, endTime)
                }
                val warningStringForStartTime = getWarningStringForStartTime(
                    timesheetBreak.employeeSpecifiedStartTimeOfDay, timesheetBreak.employeeSpecifiedEndTimeOfDay
                )
                viewBinding.textWarning.visibility =
                    if (warningStringForStartTime.isNullOrBlank()) View.GONE else View.VISIBLE
                if (!warningStringForStartTime.isNullOrBlank()) {
                    viewBinding.textWarning.text = warningStringForStartTime
                }
            }
        }
        // Checks the final secondary text, so a "?" from either branch reddens the primary label
        // too.
        if (viewBinding.textSecondary.text.contains("?")) {
            val red = ContextCompat.getColor(
                viewBinding.root.context,
                R.color.ixtetiaRedPrimary
            )
            viewBinding.textPrimary.setTextColor(red)
        }
    }

    /**
     * Same edit-mode gate as the root click listener set in bind.
     */
    fun handleItemClick(view: View) {
        if (isEditModeEnabled) {
            onClickListener?.onItemClicked(this)
        }
    }

    /**
     * Same edit-mode gate as the primary-text listener set in bind.
     */
    fun handleTextPrimaryClick(view: View) {
        if (isEditModeEnabled) {
            onClickListener?.onTextPrimaryClicked(this)
        }
    }

    /**
     * Returns true like the long-click listener in bind, consuming the event in every mode.
     */
    fun handleItemLongClick(view: View): Boolean {
        if (isEditModeEnabled) {
            onClickListener?.onItemLongClicked(this)
        }
        return true
    }

    /**
     * Every method has a default, so an implementer may override only onItemClicked and still
     * receive icon and primary-text clicks through it.
     */
    interface OnItemClickListener {
        fun onItemClicked(item: TimesheetDetailWithWarningItem) {}
        fun onIconClicked(item: TimesheetDetailWithWarningItem) {
            onItemClicked(item)
        }

        fun onTextPrimaryClicked(item: TimesheetDetailWithWarningItem) {
            onItemClicked(item)
        }

        fun onItemLongClicked(item: TimesheetDetailWithWarningItem) {}
    }

    companion object {
        /** The icon listener, as ViewClickDispatcher calls it. */
        @JvmStatic
        fun onViewClicked(item: TimesheetDetailWithWarningItem, view: View) {
            // Applies the same edit-mode gate as the icon listener in bindIcon before forwarding
            // to onIconClicked.
            if (item.isEditModeEnabled) {
                item.onClickListener?.onIconClicked(item)
            }
        }
    }
}
