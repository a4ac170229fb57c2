/*
 * Renders one weekday row of an availability list as a Groupie item. A full bind maps the day's
 * availabilityType string to a Status, sets the weekday label, enables resize animations, draws
 * the status and routes four tap targets through the companion handlers to the optional listener.
 * A bind that carries the STATUS payload redraws only the status parts. The caller can then change
 * dayAvailability and notify with that payload, and the click listeners are not reattached.
 * bindStatus recomputes status from dayAvailability on every call, so the view follows the data
 * and not any value assigned to status.
 */
package com.zalnevan.fragments.availability

import android.animation.LayoutTransition
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.extensions.toLowerCaseTime
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.EmployeeAvailability
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemAvailabilityBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.xwray.groupie.viewbinding.BindableItem
import java.util.Locale

class AvailabilityItem(
    val day: AvailabilityContract.Day,
    var dayAvailability: EmployeeAvailability.DayAvailability?,
    val onInteractionListener: OnInteractionListener? = null
) : BindableItem<ItemAvailabilityBinding>() {

    /**
     * Starts as Unselected. Every bind overwrites it from dayAvailability, so a value written from
     * outside is replaced at the next bind.
     */
    var status: Status = Status.Unselected()

    /**
     * bindStatus builds each variant with no arguments, so the defaults decide what is drawn.
     * color and icon are resource ids, not resolved colours or drawables.
     */
    sealed class Status {

        data class Unselected(
            val color: Int = R.color.ixtetia_grey_2,
            val icon: Int = R.drawable.ic_add_black_24dp,
            val text: String = "Add Availability"
        ) : Status()

        data class Available(
            val color: Int = R.color.ixtetia_green_1,
            val icon: Int = R.drawable.ic_check_black_24dp,
            val text: String = "Available"
        ) : Status()

        data class PartiallyAvailable(
            val color: Int = R.color.ixtetia_orange_1,
            val icon: Int = R.drawable.ic_remove_black_24dp,
            val text: String = "Unavailable Times"
        ) : Status()

        data class Unavailable(
            val color: Int = R.color.ixtetia_red_1,
            val icon: Int = R.drawable.ic_cancel_black_24dp,
            val text: String = "Unavailable"
        ) : Status()
    }

    companion object {
        /**
         * Each handler forwards a tap to the item's listener. When the item has no listener, the
         * tap does nothing.
         */
        fun handleItemClick(item: AvailabilityItem, view: View) {
            item.onInteractionListener?.onItemClick()
        }

        fun handleAddTimeClick(item: AvailabilityItem, view: View) {
            item.onInteractionListener?.onAddTimeClick()
        }

        fun handleRemoveTimeClick(item: AvailabilityItem, view: View) {
            item.onInteractionListener?.onRemoveTimeClick()
        }

        fun handleTimeClick(item: AvailabilityItem, view: View) {
            item.onInteractionListener?.onTimeClick()
        }
    }

    /**
     * Passed as a change payload so that only bindStatus runs instead of a full rebind.
     */
    enum class Payload {
        STATUS
    }

    override fun getLayout() = R.layout.item_availability

    override fun bind(viewBinding: ItemAvailabilityBinding, position: Int) {

        // Any other value, including a null dayAvailability or a null type, gives Unselected. For
        // example, "Partially" gives PartiallyAvailable.
        status = when (dayAvailability?.availabilityType) {
            "Available" -> Status.Available()
            "Unavailable" -> Status.Unavailable()
            "Partially" -> Status.PartiallyAvailable()
            else -> Status.Unselected()
        }

        viewBinding.textWeekDay.text = day.value.uppercase(Locale.getDefault())

        // Animates the containers' size changes when the status text or the unavailable times
        // appear or disappear.
        viewBinding.layoutText.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        viewBinding.layoutAvailabilityContent.layoutTransition.enableTransitionType(
            LayoutTransition.CHANGING
        )

        bindStatus(viewBinding)

        // The lambdas capture this item. A recycled view is rebound before reuse, so its taps go
        // to the item that is now bound.
        viewBinding.fabAvailability.setOnClickListener { handleItemClick(this, it) }
        viewBinding.iconAdd.setOnClickListener { handleAddTimeClick(this, it) }
        viewBinding.iconRemove.setOnClickListener { handleRemoveTimeClick(this, it) }
        viewBinding.layoutText.setOnClickListener { handleTimeClick(this, it) }
    }

    /**
     * A non-empty payload list without STATUS changes nothing. A null or empty list falls back to
     * the full bind.
     */
    override fun bind(viewBinding: ItemAvailabilityBinding, position: Int, payloads: List<Any>?) {
        if (!payloads.isNullOrEmpty()) {
            if (payloads.contains(Payload.STATUS)) {
                bindStatus(viewBinding)
            }
        } else {
            bind(viewBinding, position)
        }
    }

    private fun bindStatus(viewBinding: ItemAvailabilityBinding) {

        status = when (dayAvailability?.availabilityType) {
            "Available" -> Status.Available()
            "Unavailable" -> Status.Unavailable()
            "Partially" -> Status.PartiallyAvailable()
            else -> Status.Unselected()
        }

        // Pulls the same three fields out of whichever variant is current, so the code below works
        // on one shape.
        val (color, icon, text) = when (status) {
            is Status.Unselected -> {
                with(status as Status.Unselected) {
                    Triple(color, icon, text)
                }
            }
            is Status.Available -> {
                with(status as Status.Available) {
                    Triple(color, icon, text)
                }
            }
            is Status.PartiallyAvailable -> {
                with(status as Status.PartiallyAvailable) {
                    Triple(color, icon, text)
                }
            }
            is Status.Unavailable -> {
                with(status as Status.Unavailable) {
                    Triple(color, icon, text)
                }
            }
        }

        viewBinding.textAvailability.setText(text)
        // Only Unselected uses the secondary inverse text colour. The other states use the primary
        // inverse colour.
        if (status is Status.Unselected)
            viewBinding.textAvailability.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.textColorSecondaryInverse))
        else
            viewBinding.textAvailability.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.textColorPrimaryInverse))

        // Only the partial state shows the add and remove icons and the list of times. It is also
        // the only state that makes the time text tappable.
        if (status is Status.PartiallyAvailable) {
            viewBinding.iconRemove.isVisible = true
            viewBinding.iconAdd.isVisible = true

            // Null or empty periods give the hint text. Otherwise each period gives one "start -
            // end" line.
            val text = if (dayAvailability?.periods.isNullOrEmpty()) {
                "Press + to add a time"
            } else {
                // The newline goes in only before entries after the first. For two periods the
                // result is "A - B\nC - D" with no leading break. When a time converts to null,
                // that side shows "?".
                dayAvailability?.periods?.fold("") { contentAccum, period ->
                    var nextLine = contentAccum
                    if (nextLine.isNotEmpty())
                        nextLine += "\n"
                    val startTime = period?.startTimeOfDay?.let {
                        it.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.DisplayTimeFormat)
                    }.toLowerCaseTime() ?: "?"
                    val endTime =   period?.endTimeOfDay?.let {
                        it.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.DisplayTimeFormat)
                    }.toLowerCaseTime() ?: "?"

                    nextLine += "$startTime - $endTime"
                    nextLine
                }
            }

            viewBinding.textUnavailableTimes.text = text
            viewBinding.textUnavailableTimes.isVisible = true
            viewBinding.layoutText.isEnabled = true
        } else {
            viewBinding.iconRemove.isVisible = false
            viewBinding.iconAdd.isVisible = false
            viewBinding.textUnavailableTimes.isVisible = false
            viewBinding.layoutText.isEnabled = false
        }


        // Once the FAB is hidden, apply the new colour and icon and show it again
        val hidden = object : FloatingActionButton.OnVisibilityChangedListener() {
            override fun onHidden(fab: FloatingActionButton?) {
                super.onHidden(fab)
                with(viewBinding.fabAvailability) {
                    backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, color))
                    setImageDrawable(ContextCompat.getDrawable(context, icon))
                    tag = icon
                    show()
                }
            }
        }

        // Only animate the FAB when its tint or icon differ from the new status
        with(viewBinding.fabAvailability) {
            // The FAB goes on to hide(hidden) only when its tint's default colour differs from the
            // new colour and its tag differs from the new icon id. If either test fails, the chain
            // yields null and the button keeps its current look.
            takeIf {
                backgroundTintList?.defaultColor != ContextCompat.getColor(
                    viewBinding.root.context, color
                )
            }?.run {
                takeIf {
                    tag != icon
                }
            }
        }?.hide(hidden)
    }

    /**
     * The callbacks take no arguments, so the implementer is not told which day or item was
     * tapped.
     */
    interface OnInteractionListener {
        fun onItemClick()
        fun onTimeClick()
        fun onAddTimeClick()
        fun onRemoveTimeClick()
    }
}
