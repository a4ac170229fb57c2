/*
 * Renders one timeline row in a Groupie list for either a timesheet or a single time clock event,
 * pushing every display value into the data-binding layout. bind works out the icon, colour,
 * title, status, duration text and whether nested content shows from the item's concrete type.
 * Anything unmatched falls back to a document icon, purple colour and the "Timesheet" title.
 * Equality covers the item, the listener and selection, while isSameAs matches on the item alone,
 * so a selection change is diffed as an update of the same row with a payload.
 */
package com.ixtetia.common.items.timeclockitems

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.common.items.timeclockitems.databinding.TimelineItemBinding
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.enums.TimeClockEventType
import com.ixtetia.models.Timesheet
import com.ixtetia.models.Timesheet.TimesheetTimeClockEvent
import com.ixtetia.models.interfaces.TimelineRepresentable
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import java.util.Date

data class TimelineItem(
        val item: TimelineRepresentable,
        private val actionListener: OnActionListener,
        var isSelected: Boolean = false
) : BindableItem<TimelineItemBinding>() {

    override fun bind(viewBinding: TimelineItemBinding, position: Int) {
        viewBinding.apply {
            self = this@TimelineItem
            item = this@TimelineItem.item
            listener = actionListener

            // A time clock event takes its icon from its event type; a null from that lookup, or
            // any other item type, gets the document icon.
            icon = when(val item = this@TimelineItem.item) {
                is TimesheetTimeClockEvent -> TimeClockEventType.getIcon(item.eventType) ?: R.drawable.ic_file_document_black_24dp
                else -> R.drawable.ic_file_document_black_24dp
            }

            iconColor = when(val item = this@TimelineItem.item) {
                is TimesheetTimeClockEvent -> TimeClockEventType.getColor(item.eventType) ?: R.color.ixtetiaPurplePrimary
                else -> R.color.ixtetiaPurplePrimary
            }

            // The trailing elvis covers an event whose action title is null, so the bound title is
            // never null.
            title = when(val item = this@TimelineItem.item) {
                is TimesheetTimeClockEvent -> item.getEventActionTitle()
                else -> "Timesheet"
            } ?: "Timesheet"

            // A timesheet without clock events is labelled as manually entered; a timesheet with
            // events, and any other type, shows an empty status.
            status = when(val item = this@TimelineItem.item) {
                is TimesheetTimeClockEvent -> item.getEmployeeSpecifiedTimeForDisplay()
                is Timesheet -> if(item.timeClockEvents.isNullOrEmpty()) "Manually Entered" else null
                else -> null
            }.orEmpty()

            // Orange marks an event whose employee-specified time is present and not blank,
            // matching the status text set above.
            statusColor =  when(val item = this@TimelineItem.item) {
                is TimesheetTimeClockEvent -> if(item.getEmployeeSpecifiedTimeForDisplay().isNeitherNullNorBlank) R.color.ixtetiaOrangePrimary else R.color.ixtetiaGray2
                else -> R.color.ixtetiaGray2
            }

            duration = when(val item = this@TimelineItem.item) {
                is Timesheet -> getDurationText(item.getCalculatedDuration())
                is TimesheetTimeClockEvent -> getEventDurationText(item)
                else -> SpannedString.valueOf("")
            }

            // The nested content area is shown only for a timesheet that has clock events.
            showContent = this@TimelineItem.item.let { item -> item is Timesheet && !item.timeClockEvents.isNullOrEmpty() }

            container.isSelected = isSelected

            // A new adapter is created on every bind, so the nested rows always reflect the
            // current item's card events.
            secondaryRecyclerView.adapter = GroupAdapter<GroupieViewHolder>().apply {
                if(this@TimelineItem.item.timelineCardEvents.isNotEmpty()) addAll(this@TimelineItem.item.timelineCardEvents.map { TimelineContentItem(it) })
            }
        }
    }

    /**
     * Splits fractional hours into whole hours and minutes and leaves out zero parts; 7.5 gives
     * remainder 0.5, hours 7, minutes 30, so "7h 30m", while 0.75 gives "45m", 2.0 gives "2h" and
     * 0 gives an empty string.
     */
    private fun getDurationText(duration: Float): Spanned {
        var remainder = duration % 1
        val hours = (duration - remainder).toInt()
        var minutes = (remainder * 60).toInt()

        return SpannedString.valueOf("".let { s ->
            if(hours != 0) s + "${hours}h"
            else s
        }.let { s ->
            if(minutes != 0) if(s.isBlank()) s + "${minutes}m" else "$s ${minutes}m"
            else s
        })
    }

    /**
     * Shows the event's timestamp converted from the server pattern to display time, or empty text
     * when the timestamp is null.
     */
    private fun getEventDurationText(item: TimesheetTimeClockEvent): Spanned = SpannableStringBuilder(
            item.timestamp?.convertToFormat(DateRegex.ServerDateTimeRegex, DateFormat.DisplayTimeFormat) ?: ""
    ).apply {
        // When the day difference between the event and now is not blank, it is added on a second
        // line at 70% text size.
        item.dayDifferenceStringSince(Date()).takeIf { it.isNotBlank() }?.let {
            append('\n').append(it, RelativeSizeSpan(.7f), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun hashCode(): Int = 31 * 31 * item.hashCode() + 31 * actionListener.hashCode() + ((if(isSelected) 1231 else 1237))

    override fun equals(other: Any?): Boolean =  when (other) {
        is TimelineItem -> other.item == item && other.isSelected == isSelected && other.actionListener == actionListener
        else -> false
    }

    /**
     * Identity ignores selection and listener, so the diff keeps the row and then relies on equals
     * and getChangePayload to decide how to rebind.
     */
    override fun isSameAs(other: Item<*>?): Boolean =
            other is TimelineItem && other.item == this.item

    /**
     * Returns the new item when the item changed, otherwise the new selection flag when only
     * selection changed, otherwise null.
     */
    override fun getChangePayload(newItem: Item<*>?): Any? {
        return when (newItem) {
            is TimelineItem -> if(item != newItem.item) newItem.item else if(isSelected != newItem.isSelected) newItem.isSelected else null
            else -> null
        }
    }

    override fun getLayout() = R.layout.timeline_item

}
