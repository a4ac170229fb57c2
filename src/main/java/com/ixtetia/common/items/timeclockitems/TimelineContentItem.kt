/*
 * Displays one time-clock event from a timesheet as a timeline row. Binding passes the event to
 * the layout, picks an icon colour and drawable from the event type with fixed fallbacks, and
 * builds a two-part time label.
 */
package com.ixtetia.common.items.timeclockitems

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import com.xwray.groupie.databinding.BindableItem
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.items.timeclockitems.databinding.TimelineContentItemBinding
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.enums.TimeClockEventType
import com.ixtetia.models.Timesheet
import java.util.Date

class TimelineContentItem(private val item: Timesheet.TimesheetTimeClockEvent) : BindableItem<TimelineContentItemBinding>() {

    private fun getEventDurationText(item: Timesheet.TimesheetTimeClockEvent): Spanned {
        // A missing timestamp gives an empty first line rather than failing.
        val eventTimeLineText =
            item.timestamp?.convertToFormat(DateRegex.ServerDateTimeRegex, DateFormat.DisplayTimeFormat) ?: ""
        val content = SpannableStringBuilder(eventTimeLineText)
        // The day-difference text is measured against the current time at bind, so it only
        // refreshes when the row is bound again.
        item.dayDifferenceStringSince(Date())
            .takeIf { it?.isNotBlank() == true }
            ?.let {
                content.append('\n')
                // The span shrinks only the appended part to 70% of the time text's size.
                content.append(it, RelativeSizeSpan(.7f), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        return content
    }

    override fun getLayout(): Int {
        return R.layout.timeline_content_item
    }

    override fun bind(viewBinding: TimelineContentItemBinding, position: Int) {
        viewBinding.item = item
        // When the type has no colour or icon, the purple colour and clock drawable are used.
        viewBinding.iconColor = TimeClockEventType.getColor(item.eventType) ?: R.color.ixtetiaPurpleMid
        viewBinding.iconRes = TimeClockEventType.getIcon(item.eventType) ?: R.drawable.ic_access_time_black_24dp
        viewBinding.itemDuration = getEventDurationText(item)

    }
}
