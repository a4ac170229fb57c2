/*
 * Renders one related timesheet entry as a row. The row has a title and a stack of right-aligned
 * detail lines built in code. bind checks the entry's flags and picks a public-holiday, leave or
 * schedule layout. The leave and schedule paths fill an index-keyed map of detail strings, clear
 * the container, then add one TextView per map entry made by createDetailsView. Times arrive as
 * "HH:mm:ss" strings and are shown as 12-hour clock ranges.
 */
package com.ixtetia.timesheetdetails.items

import android.content.Context
import android.graphics.PorterDuff
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.ixtetia.models.TimesheetRelatedEntries
import com.ixtetia.timesheetdetails.R
import com.ixtetia.timesheetdetails.databinding.ItemRelatedEntryBinding
import com.xwray.groupie.databinding.BindableItem
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * isEditModeEnabled only changes the padding of the detail lines.
 */
class RelatedEntryItem(
    private val relatedEntry: TimesheetRelatedEntries,
    private val isEditModeEnabled: Boolean,
) : BindableItem<ItemRelatedEntryBinding>() {
    /**
     * A part-day leave gets one time-range line per part-day entry; whole-day leave and leave with
     * no application get only a title.
     */
    private fun bindLeave(viewBinding: ItemRelatedEntryBinding) {
        var textPrimaryTop = ""
        val details: MutableMap<Int, String?> = LinkedHashMap()
        relatedEntry.leaveApplication?.let { leaveApplication ->
            if (leaveApplication.partDayTimes.isNullOrEmpty()) {
                textPrimaryTop = "Leave"
            } else {
                textPrimaryTop = "Part Day Leave"
                for ((i, partDay) in leaveApplication.partDayTimes!!.withIndex()) {
                    val scheduleDetailsText = getDateString(partDay?.startTimeOfDay, partDay?.endTimeOfDay)
                    details[i] = scheduleDetailsText
                }
            }
        } ?: run {
            textPrimaryTop = "Scheduled Leave"
        }
        viewBinding.text.text = textPrimaryTop
        viewBinding.detailContainer.removeAllViews()
        // The keys are 0 to n-1 in order, so reading details[i] follows insertion order.
        for (i in 0 until details.keys.size) {
            viewBinding.detailContainer.addView(createDetailsView(viewBinding.root.context, details[i]))
            viewBinding.detailContainer.postInvalidate()
        }
    }

    private fun bindPublicHoliday(viewBinding: ItemRelatedEntryBinding) {
        viewBinding.text.text = "Public Holiday"
        viewBinding.detailContainer.removeAllViews()
    }

    private fun bindSchedule(viewBinding: ItemRelatedEntryBinding) {
        val textPrimaryTop: String
        val details: MutableMap<Int, Pair<String?, Int?>> = LinkedHashMap()

        // In duration mode, hours are formatted with the default locale, for example 7.5 becomes
        // "7.50 hrs"; a null value shows "?".
        if (relatedEntry.timePeriodMode == "Duration") {
            textPrimaryTop = "Schedule"
            val scheduleDetailsText = if (relatedEntry.durationHours != null) {
                "%.2f hrs".format(relatedEntry.durationHours)
            } else {
                "?"
            }
            details[0] = (scheduleDetailsText to null)
            relatedEntry.breaks?.let { breaks ->
                if (breaks.isNotEmpty()) {
                    for ((i, breakTime) in breaks.withIndex()) {
                        // Breaks start at key 1, so key 0 always holds the schedule line itself.
                        details[i + 1] = (
                            (if (breakTime?.durationHours != null) "%.2f hrs".format(breakTime.durationHours) else "?")
                                to R.drawable.ic_local_cafe_black_24dp
                            )
                    }
                }
            }
        } else {
            textPrimaryTop = "Schedule"
            val scheduleDetailsText = getDateString(relatedEntry.startTimeOfDay, relatedEntry.endTimeOfDay)
            details[0] = (scheduleDetailsText to null)
            (relatedEntry.breaks ?: listOf()).forEachIndexed { i, breakTime ->
                val breakTimeText = getDateString(breakTime?.startTimeOfDay, breakTime?.endTimeOfDay)
                details[i + 1] = (breakTimeText to R.drawable.ic_local_cafe_black_24dp)
            }
        }

        val finalText: String
        if (relatedEntry.notes.isNullOrBlank()) {
            finalText = textPrimaryTop
        } else {
            // Notes go on a second line of the title, after a newline and one space.
            finalText = "$textPrimaryTop\n ${relatedEntry.notes}"
        }
        viewBinding.text.text = finalText
        viewBinding.detailContainer.removeAllViews()
        for (i in 0 until details.keys.size) {
            val view = createDetailsView(viewBinding.root.context, details[i]?.first, hasDrawable = true)
            // Index 2 of compoundDrawables is the right-hand drawable that createDetailsView sets.
            // mutate stops the tint from spreading to other views that use the same drawable.
            val drawable = view.compoundDrawables[2]?.mutate()
            // Rows without a break icon keep the drawable's space but hide it with a transparent tint
            if (details[i]?.second == null && drawable != null) {
                drawable.setColorFilter(
                    ContextCompat.getColor(viewBinding.root.context, android.R.color.transparent),
                    PorterDuff.Mode.MULTIPLY,
                )
            }
            viewBinding.detailContainer.addView(view)
            viewBinding.detailContainer.postInvalidate()
        }
    }

    private fun createDetailsView(
        context: Context,
        details: String?,
        hasDrawable: Boolean = false,
    ): TextView {
        val view = TextView(context)
        TextViewCompat.setTextAppearance(view, R.style.TextAppearance_Body1)
        view.setTextColor(ContextCompat.getColor(context, R.color.textColorSecondaryInverse))
        if (hasDrawable) {
            view.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_local_cafe_black_16dp,
                0,
            )
            // The gap between the text and the icon is 16dp in edit mode and 8dp otherwise.
            view.compoundDrawablePadding =
                dpToPx(if (isEditModeEnabled) 16f else 8f, context).toInt()
        }
        if (isEditModeEnabled) {
            view.setPadding(
                0,
                0,
                dpToPx(8f, context).toInt(),
                0,
            )
        }
        view.gravity = Gravity.END
        view.text = details
        return view
    }

    private fun dpToPx(dp: Float, context: Context): Float {
        val metrics = context.resources.displayMetrics
        // Converts using densityDpi over the 160 dpi baseline, for example 8dp at 480 dpi gives
        // 24px.
        return metrics.densityDpi / 160f * dp
    }

    /**
     * For example, "13:30:00" to "17:00:00" becomes "01:30 PM - 05:00 PM", with the AM/PM text
     * taken from the default locale. A null bound shows as "?".
     */
    private fun getDateString(
        startDate: String?,
        endDate: String?,
    ): String {
        val scheduleDetailsStartText =
            startDate?.let {
                fromSDF.parse(startDate)?.let { toSDF.format(it) }
            } ?: "?"
        val scheduleDetailsEndText =
            endDate?.let {
                fromSDF.parse(endDate)?.let { toSDF.format(it) }
            } ?: "?"
        return "$scheduleDetailsStartText - $scheduleDetailsEndText"
    }

    /**
     * A getter, so each access creates a new formatter and no parse state is shared between calls.
     */
    private val fromSDF: SimpleDateFormat
        get() = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    private val toSDF: SimpleDateFormat
        get() = SimpleDateFormat("hh:mm a", Locale.getDefault())

    override fun getLayout(): Int = R.layout.item_related_entry

    override fun bind(
        viewBinding: ItemRelatedEntryBinding,
        position: Int,
    ) {
        // The public holiday flag wins over the leave flag when both are true; anything else is
        // drawn as a schedule.
        if (relatedEntry.isPublicHoliday == true) {
            bindPublicHoliday(viewBinding)
        } else if (relatedEntry.isLeave == true) {
            bindLeave(viewBinding)
        } else {
            bindSchedule(viewBinding)
        }
    }
}
