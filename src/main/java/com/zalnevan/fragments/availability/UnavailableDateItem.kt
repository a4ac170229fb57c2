/*
 * Renders one date-availability entry as a Groupie data-bound list row and passes its taps to an
 * optional listener. A full bind maps the entry's availabilityType string to a Status, writes the
 * date text, turns on layout change animations, runs bindStatus and wires each clickable view to a
 * companion dispatch function. The payload overload re-runs only bindStatus when the adapter sends
 * Payload.STATUS. That lets a status change refresh the colours, button icon and period text
 * without rebinding the whole row.
 */
package com.zalnevan.fragments.availability

import android.animation.LayoutTransition
import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder
import com.ixtetia.common.extensions.DateUtils
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.extensions.toLowerCaseTime
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.EmployeeAvailability
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemAvailabilityBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.xwray.groupie.Item

/**
 * dateAvailability is mutable and both binding paths read it afresh, so a replaced entry appears
 * on the next full or status bind.
 */
class UnavailableDateItem(
    var dateAvailability: EmployeeAvailability.DateAvailability,
    private val onInteractionListener: OnInteractionListener? = null
) : BindableItem<ItemAvailabilityBinding>() {

    /**
     * Starts as Unselected and is overwritten from availabilityType by both bind and bindStatus.
     */
    var status: Status = Status.Unselected()

    /**
     * Each handler ignores the view and hands only the date entry to the listener; with no
     * listener a tap does nothing.
     */
    companion object {
        fun handleDateClick(item: UnavailableDateItem, view: View) {
            item.onInteractionListener?.onDateClick(item.dateAvailability)
        }

        fun handleRemoveTimeClick(item: UnavailableDateItem, view: View) {
            item.onInteractionListener?.onRemoveTimeClick(item.dateAvailability)
        }

        fun handleItemClick(item: UnavailableDateItem, view: View) {
            item.onInteractionListener?.onItemClick(item.dateAvailability)
        }

        fun handleTimeClick(item: UnavailableDateItem, view: View) {
            item.onInteractionListener?.onTimeClick(item.dateAvailability)
        }

        fun handleAddTimeClick(item: UnavailableDateItem, view: View) {
            item.onInteractionListener?.onAddTimeClick(item.dateAvailability)
        }
    }

    /**
     * Row identity rests on equality of the two date entries, and any other item type is never the
     * same row.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return when (other) {
            is UnavailableDateItem -> {
                other.dateAvailability == dateAvailability
            }
            else -> false
        }
    }

    /**
     * Sent as a change payload to ask for a status-only rebind through the payload overload of
     * bind.
     */
    enum class Payload { STATUS }

    /**
     * Each state pairs a colour resource, a drawable resource and a label, used for the floating
     * button and the availability text.
     */
    sealed class Status {
        data class Available(
            val color: Int = R.color.ixtetia_green_1,
            val icon: Int = R.drawable.ic_check_black_24dp,
            val text: String = "Available",
        ) : Status()

        data class Unavailable(
            val color: Int = R.color.ixtetia_red_1,
            val icon: Int = R.drawable.ic_cancel_black_24dp,
            val text: String = "Unavailable",
        ) : Status()

        data class PartiallyAvailable(
            val color: Int = R.color.ixtetia_orange_1,
            val icon: Int = R.drawable.ic_remove_black_24dp,
            val text: String = "Unavailable Times",
        ) : Status()

        data class Unselected(
            val color: Int = R.color.ixtetia_grey_2,
            val icon: Int = R.drawable.ic_clear_white_24dp,
            val text: String = "Remove Date",
        ) : Status()
    }

    private fun bindStatus(viewBinding: ItemAvailabilityBinding) {
        with(viewBinding) {
            // Any availabilityType other than these three exact strings falls to Unselected, so
            // "available" in lower case or a null value shows as Unselected.
            status = when (dateAvailability.availabilityType) {
                "Available" -> Status.Available()
                "Unavailable" -> Status.Unavailable()
                "Partially" -> Status.PartiallyAvailable()
                else -> Status.Unselected()
            }

            // The when covers every sealed subtype, so adding a new Status forces a branch here.
            val (color, icon, text) = when (val current = status) {
                is Status.Unselected -> Triple(current.color, current.icon, current.text)
                is Status.Available -> Triple(current.color, current.icon, current.text)
                is Status.PartiallyAvailable -> Triple(current.color, current.icon, current.text)
                is Status.Unavailable -> Triple(current.color, current.icon, current.text)
            }

            textAvailability.text = text

            // Recycled views keep their old paint flags, so the strike-through is set or cleared
            // explicitly each time. Only that one bit is changed, and the other flags are kept.
            if (status is Status.Unselected) {
                textAvailability.setTextColor(ContextCompat.getColor(root.context, R.color.ixtetia_red_1))
                textWeekDay.paintFlags = textWeekDay.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                textAvailability.setTextColor(ContextCompat.getColor(root.context, R.color.textColorPrimaryInverse))
                textWeekDay.paintFlags = textWeekDay.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }

            if (status is Status.PartiallyAvailable) {
                iconRemove.visibility = View.VISIBLE
                iconAdd.visibility = View.VISIBLE

                // Null or empty periods show a prompt. Otherwise each period becomes one line,
                // "start - end", with both times converted from the server format to the display
                // format. A null period or time leaves its side empty, giving " - ".
                textUnavailableTimes.text = if (dateAvailability.periods.isNullOrEmpty()) {
                    "Press + to add a time"
                } else {
                    dateAvailability.periods?.let { periods ->
                        var text = ""
                        periods.forEach { timeOfDayPeriodResponse ->
                            if (text.isNotEmpty()) text += "\n"
                            text += "${timeOfDayPeriodResponse?.startTimeOfDay?.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.DisplayTimeFormat).toLowerCaseTime() ?: ""} - ${timeOfDayPeriodResponse?.endTimeOfDay?.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.DisplayTimeFormat).toLowerCaseTime() ?: ""}"
                        }
                        text
                    }
                }

                textUnavailableTimes.visibility = View.VISIBLE
                layoutText.isEnabled = true
            } else {
                iconRemove.visibility = View.GONE
                iconAdd.visibility = View.GONE

                textUnavailableTimes.visibility = View.GONE
                layoutText.isEnabled = false
            }

            // Swap the button's colour and icon while it is hidden, then show it again
            fabAvailability.apply {
                // The hide-and-show animation runs only when both the tint and the icon differ
                // from the target. If either one already matches, the button is left as it is.
                // Icons are compared by constantState rather than by drawable instance.
                if (backgroundTintList?.defaultColor != ContextCompat.getColor(root.context, color) &&
                    drawable?.constantState != ContextCompat.getDrawable(root.context, icon)?.constantState) {

                    // The new tint and icon are applied in onHidden, after the hide animation
                    // ends, so the swap is never visible before the button shows again.
                    hide(object : FloatingActionButton.OnVisibilityChangedListener() {
                        override fun onHidden(fab: FloatingActionButton?) {
                            super.onHidden(fab)

                            fabAvailability.backgroundTintList =
                                    ColorStateList.valueOf(ContextCompat.getColor(fabAvailability.context, color))
                            fabAvailability.setImageDrawable(ContextCompat.getDrawable(fabAvailability.context, icon))

                            fabAvailability.show()
                        }
                    })
                }
            }
        }
    }

    override fun getLayout() = R.layout.item_availability

    override fun bind(viewBinding: ItemAvailabilityBinding, position: Int) {
        status =
            when (dateAvailability.availabilityType) {
                "Available" -> Status.Available()
                "Unavailable" -> Status.Unavailable()
                "Partially" -> Status.PartiallyAvailable()
                else -> Status.Unselected()
            }

        with(viewBinding) {
            // The formatted strings are compared, not the raw dates, so start and end values that
            // format alike show as a single line. Otherwise the text spans three lines as "start",
            // "to", "end".
            textWeekDay.text = dateAvailability.commencementDate?.let { DateUtils.Iso8601.run { it.formatDate() } }.let {
                val commencementDate = it
                val ceaseDate = dateAvailability.ceaseDate?.let { date -> DateUtils.Iso8601.run { date.formatDate() } }

                if (commencementDate != ceaseDate) {
                    "$commencementDate\nto\n$ceaseDate"
                } else {
                    commencementDate
                }
            }

            // CHANGING transitions animate the containers' size changes when bindStatus shows or
            // hides the period text and the add/remove icons.
            layoutText.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            layoutAvailabilityContent.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

            // bindStatus derives status again from the same availabilityType, so the value set
            // above is replaced by an equal one.
            bindStatus(this)

            textWeekDay.setOnClickListener { handleDateClick(this@UnavailableDateItem, it) }
            fabAvailability.setOnClickListener { handleItemClick(this@UnavailableDateItem, it) }
            iconAdd.setOnClickListener { handleAddTimeClick(this@UnavailableDateItem, it) }
            iconRemove.setOnClickListener { handleRemoveTimeClick(this@UnavailableDateItem, it) }
            layoutText.setOnClickListener { handleTimeClick(this@UnavailableDateItem, it) }
        }
    }

    /**
     * An empty payload list means a full bind. A non-empty list that lacks STATUS leaves the row
     * untouched.
     */
    override fun bind(viewHolder: GroupieViewHolder<ItemAvailabilityBinding>, position: Int, payloads: MutableList<Any>) {
        when {
            payloads.isNotEmpty() -> {
                if (payloads.contains(Payload.STATUS)) {
                    bindStatus(viewHolder.binding)
                }
            }
            else -> bind(viewHolder.binding, position)
        }
    }

    /**
     * Every callback receives only the date entry, never the view or the adapter position.
     */
    interface OnInteractionListener {
        fun onDateClick(dateAvailability: EmployeeAvailability.DateAvailability)
        fun onTimeClick(dateAvailability: EmployeeAvailability.DateAvailability)
        fun onAddTimeClick(dateAvailability: EmployeeAvailability.DateAvailability)
        fun onRemoveTimeClick(dateAvailability: EmployeeAvailability.DateAvailability)
        fun onItemClick(dateAvailability: EmployeeAvailability.DateAvailability)
    }
}
