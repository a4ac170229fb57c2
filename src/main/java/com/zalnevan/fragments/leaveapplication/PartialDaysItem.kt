/*
 * Groupie row for one partial leave day, showing its date, start and end times, the hours between
 * them, and a switch that shows or hides the expanded time section. A full bind sets the model
 * texts and connects or clears the two time-icon click listeners depending on isEnabled. It also
 * syncs the switch and the expanded layout to isExpanded. A partial bind carrying Payload.MODEL
 * refreshes only the texts and duration, leaving listeners and switch state as they were.
 */
package com.zalnevan.fragments.leaveapplication

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.ixtetia.common.extensions.DateUtils
import com.ixtetia.models.LeaveApplication
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemPartialDaysBinding
import com.xwray.groupie.databinding.BindableItem

class PartialDaysItem(
    val partDay: LeaveApplication.PartDay,
    val isExpanded: Boolean,
    val isEnabled: Boolean,
    var onStartTimeClickListener: View.OnClickListener? = null,
    var onEndTimeClickListener: View.OnClickListener? = null
) : BindableItem<ItemPartialDaysBinding>() {

    /**
     * Sent with a change notification so only the date, time and duration texts are rebound.
     */
    enum class Payload {
        MODEL
    }

    /**
     * Set on each full bind, so it stays null until the item has been fully bound once.
     */
    var switch: SwitchCompat? = null

    companion object {
        /**
         * Takes care of expand layout toggle
         */
        @JvmStatic
        fun onExpandToggled(binding: ItemPartialDaysBinding, buttonView: CompoundButton, isChecked: Boolean) {
            binding.layoutExpanded.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
    }

    override fun getLayout(): Int = R.layout.item_partial_days

    override fun bind(viewBinding: ItemPartialDaysBinding, position: Int) {
        bindModel(viewBinding)

        // When disabled the listeners are cleared instead of skipped, because a reused binding
        // could still hold listeners from an earlier enabled item.
        if (isEnabled) {
            viewBinding.iconStartTime.setOnClickListener(onStartTimeClickListener)
            viewBinding.iconEndTime.setOnClickListener(onEndTimeClickListener)
        } else {
            viewBinding.iconStartTime.setOnClickListener(null)
            viewBinding.iconEndTime.setOnClickListener(null)
        }

        // The check state is applied before this bind attaches its listener, so the expanded
        // layout's visibility is also set directly two lines below.
        viewBinding.switchEnablePartDay.isChecked = isExpanded
        // Not clickable blocks user toggling, but the switch still shows isExpanded.
        viewBinding.switchEnablePartDay.isClickable = isEnabled
        viewBinding.layoutExpanded.visibility = if (isExpanded) View.VISIBLE else View.GONE
        viewBinding.switchEnablePartDay.setOnCheckedChangeListener { buttonView, isChecked ->
            onExpandToggled(viewBinding, buttonView, isChecked)
        }

        switch = viewBinding.switchEnablePartDay
    }

    override fun bind(viewBinding: ItemPartialDaysBinding, position: Int, payloads: MutableList<Any>?) {
        when {
            // A non-empty payload list without Payload.MODEL matches no branch and leaves the view
            // unchanged.
            payloads.isNullOrEmpty() -> {
                bind(viewBinding, position)
            }
            payloads.contains(Payload.MODEL) -> {
                bindModel(viewBinding)
            }
        }
    }

    private fun bindModel(viewBinding: ItemPartialDaysBinding) {
        viewBinding.textDate.text = DateUtils.Iso8601.toDateSimple(partDay.date)
        viewBinding.textStartTime.text = DateUtils.Iso8601.toTime(partDay.startTimeOfDay)
        viewBinding.textEndTime.text = DateUtils.Iso8601.toTime(partDay.endTimeOfDay)

        bindDuration(viewBinding)
    }

    private fun bindDuration(viewBinding: ItemPartialDaysBinding) {
        val hours = DateUtils.Iso8601.totalHoursBetween(partDay.startTimeOfDay, partDay.endTimeOfDay)
        // Formatting uses the default locale, so a result of 4.5 shows as "4.50 hours" or with a
        // comma separator, depending on the device.
        viewBinding.textDuration.text = "%.2f hours".format(hours)
    }
}
