/*
 * Binds one work-restriction alert into a list row. It colours the divider and the label by
 * threshold level, and shows the policy, its limit, the hours worked, the scheduled hours and the
 * date the threshold was reached.
 */
package com.zalnevan.fragments.workrestrictions

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.WorkRestrictionAlertsModel
import com.ixtetia.models.dtos.WorkRestrictionAlertsDto.WorkRestrictionAlertDto.WorkRestrictionThresholdLevel
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.WorkRestrictionAlertItemBinding
import androidx.core.content.ContextCompat
import com.xwray.groupie.databinding.BindableItem

class WorkRestrictionAlertItem(private val alertModel: WorkRestrictionAlertsModel.WorkRestrictionAlertModel)
    : BindableItem<WorkRestrictionAlertItemBinding>() {

    override fun getLayout() = R.layout.work_restriction_alert_item

    @SuppressLint("DefaultLocale", "SetTextI18n")
    override fun bind(viewBinding: WorkRestrictionAlertItemBinding, position: Int) {

        // Each threshold level has its own colour; a null level gives a transparent tint, and the
        // label text set below is then null as well.
        val breachColour = when (alertModel.thresholdLevel) {
            WorkRestrictionThresholdLevel.Warning -> R.color.ixtetiaOrangePrimary
            WorkRestrictionThresholdLevel.Critical -> R.color.ixtetiaTangerinePrimary
            WorkRestrictionThresholdLevel.Breach -> R.color.ixtetiaRedPrimary
            WorkRestrictionThresholdLevel.Compliant -> R.color.ixtetiaMintPrimary
            null -> R.color.transparent
        }

        viewBinding.breachDivider.context?.let {
            viewBinding.breachDivider.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(it, breachColour))
        }

        viewBinding.breachType.context?.let {
            viewBinding.breachType.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(it, breachColour))
        }
        // The label shows the enum constant's name as written, for example Warning.
        viewBinding.breachType.text = alertModel.thresholdLevel?.name
        viewBinding.breachPolicyName.text = alertModel.restrictionName
        viewBinding.breachPolicyType.text = alertModel.policyType?.name
        // A null value shows as 0; each value goes through its string form to a Float and is
        // printed with two decimals, so 7.5 becomes 7.50, using the device's default locale, so
        // the separator may be a comma.
        viewBinding.breachFieldText.text = String.format("%.2f", (alertModel.policyLimit ?: 0).toString().toFloat())
        viewBinding.breachHoursWorkedText.text = String.format("%.2f", (alertModel.actualHours ?: 0).toString().toFloat())
        viewBinding.breachScheduledHoursText.text = String.format("%.2f", (alertModel.scheduledHours ?: 0).toString().toFloat())
        viewBinding.breachFieldHeader.text = alertModel.thresholdType?.displayValue
        // The date string is converted from the server format to the display format; a null date
        // leaves the text empty.
        viewBinding.breachDateText.text = alertModel.dateReached?.convertToFormat(DateRegex.ServerDateRegex, DateFormat.DisplayDateFormat)
    }
}
