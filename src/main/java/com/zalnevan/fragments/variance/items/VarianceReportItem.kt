/*
 * A list row for one employee's variance summary, shown through data binding. Each time a row is
 * bound, it builds coloured rich text for the scheduled and actual figures and picks a tint from
 * the most severe work alert. It then hands the summary, the listener and the row itself to the
 * layout. The hour and leave colours depend only on whether the day is a public holiday. The alert
 * indicator appears only when licensing is enabled.
 */
package com.zalnevan.fragments.variance.items

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.xwray.groupie.databinding.BindableItem

import com.ixtetia.common.extensions.addIcon
import com.ixtetia.common.extensions.clean
import com.ixtetia.models.VarianceSummaryReportModel
import com.ixtetia.models.WorkRestrictionAlertsModel
import com.ixtetia.models.dtos.WorkRestrictionAlertsDto.WorkRestrictionAlertDto.WorkRestrictionThresholdLevel.Breach
import com.ixtetia.models.dtos.WorkRestrictionAlertsDto.WorkRestrictionAlertDto.WorkRestrictionThresholdLevel.Critical
import com.ixtetia.models.dtos.WorkRestrictionAlertsDto.WorkRestrictionAlertDto.WorkRestrictionThresholdLevel.Warning
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.VarianceReportItemBinding

/**
 * The item is public so listener callbacks can read the summary back. The alerts only drive the
 * tint, and the licensing flag only gates whether the alert indicator is shown.
 */
class VarianceReportItem(
    val item: VarianceSummaryReportModel.EmployeeVarianceModel.VarianceSummaryModel,
    private val workAlerts: List<WorkRestrictionAlertsModel.WorkRestrictionAlertModel>,
    private val onActionListener: OnActionListener,
    private val hasLicensing: Boolean
) : BindableItem<VarianceReportItemBinding>() {

    /**
     * Builds the actual column as the hours part, then the leave part on its own line. For
     * example, actualHours 6 and actualLeave 2 with totalActual 8 give "6" with a clock icon, a
     * line break, then "2" with a plane icon in the leave colour.
     */
    private fun getActualText(context: Context): Spanned {
        val defaultClr = getDefaultTextColor(context)
        val leaveClr = getLeaveTextColor(context)

        val totalActual = item.totalActual
        // Only an exact 0F total takes this shortcut, and the hour and leave fields are not
        // consulted. Otherwise, if both parts are zero or null, the result is empty text rather
        // than "0".
        if (totalActual == 0F) {
            return SpannableStringBuilder("0").apply {
                setSpan(
                    ForegroundColorSpan(defaultClr),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        val text = SpannableStringBuilder()

        // Null hours or leave count as zero, so that part is left out.
        val actual = item.actualHours ?: 0f
        val leave = item.actualLeave ?: 0f

        if (actual != 0f) {
            text.append(actual.clean(), ForegroundColorSpan(defaultClr), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The clock marker appears only when the hours alone differ from the total. For
            // example, 6 of 8 gets the icon, and 8 of 8 does not.
            if (actual != item.totalActual) {
                text.addIcon(
                    context,
                    R.drawable.ic_access_time_black_24dp,
                    defaultClr,
                    " "
                )
            }

            // The break goes only between two parts, so single-part text has no trailing newline.
            if (leave != 0f) {
                text.append('\n')
            }
        }

        if (leave != 0f) {
            text.append(
                leave.clean(),
                ForegroundColorSpan(leaveClr),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text.addIcon(
                context,
                R.drawable.ic_airplanemode_active_black_24dp,
                leaveClr,
                " "
            )
        }

        return text
    }

    /**
     * A null holiday flag counts as false. The colour is then gray, and sky blue is used only for
     * public holidays.
     */
    private fun getDefaultTextColor(context: Context): Int {
        val defaultColor =
            if (item.isPublicHoliday == true) R.color.ixtetiaSkyBluePrimary else R.color.ixtetiaGray2

        return ContextCompat.getColor(context, defaultColor)
    }

    // The most severe alert level present decides the colour.
    @ColorRes
    private fun getIssueColor(): Int? {
        // Returns a colour resource id, not a resolved colour. It returns null when no alert has
        // one of these three levels, including when the list is empty.
        return when {
            workAlerts.any { it.thresholdLevel == Breach } -> R.color.ixtetiaRedPrimary
            workAlerts.any { it.thresholdLevel == Critical } -> R.color.ixtetiaTangerinePrimary
            workAlerts.any { it.thresholdLevel == Warning } -> R.color.ixtetiaOrangePrimary
            else -> null
        }
    }

    /**
     * Leave is green on ordinary days. On public holidays it shares the sky blue of hours, so the
     * two are told apart only by their icons.
     */
    private fun getLeaveTextColor(context: Context): Int {
        val leaveColor =
            if (item.isPublicHoliday == true) R.color.ixtetiaSkyBluePrimary else R.color.ixtetiaGreenPrimary

        return ContextCompat.getColor(context, leaveColor)
    }

    /**
     * Same layout and rules as the actual text, applied to the scheduled hours, scheduled leave
     * and scheduled total.
     */
    private fun getScheduledText(context: Context): Spanned {
        val defaultClr = getDefaultTextColor(context)
        val leaveClr = getLeaveTextColor(context)

        val totalScheduled = item.totalScheduled
        if (totalScheduled == 0F) {
            return SpannableStringBuilder("0").apply {
                setSpan(
                    ForegroundColorSpan(defaultClr),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        val text = SpannableStringBuilder()

        val scheduled = item.scheduledHours ?: 0f
        val leave = item.scheduledLeave ?: 0f

        if (scheduled != 0f) {
            text.append(scheduled.clean(), ForegroundColorSpan(defaultClr), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            if (scheduled != item.totalScheduled) {
                text.addIcon(
                    context,
                    R.drawable.ic_access_time_black_24dp,
                    defaultClr,
                    " "
                )
            }

            if (leave != 0f) {
                text.append('\n')
            }
        }

        if (leave != 0f) {
            text.append(
                leave.clean(),
                ForegroundColorSpan(leaveClr),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text.addIcon(
                context,
                R.drawable.ic_airplanemode_active_black_24dp,
                leaveClr,
                " "
            )
        }

        return text
    }

    override fun getLayout(): Int {
        return R.layout.variance_report_item
    }

    override fun bind(viewBinding: VarianceReportItemBinding, position: Int) {
        viewBinding.summary = item
        viewBinding.listener = onActionListener
        // The tint is computed even when the indicator is hidden, so unlicensed rows still get a
        // colour value.
        viewBinding.showWorkAlert = hasLicensing && getIssueColor() != null
        // The transparent fallback keeps getColor supplied with a valid resource when no alert
        // level matched.
        viewBinding.tint = ContextCompat.getColor(viewBinding.root.context, getIssueColor() ?: R.color.transparent)
        // Exposes this item to the layout, matching the listener methods that take a
        // VarianceReportItem.
        viewBinding.self = this

        // Both texts are rebuilt with the row's own context on every bind, so colours resolve
        // against the current theme.
        viewBinding.scheduled = getScheduledText(viewBinding.root.context)
        viewBinding.actual = getActualText(viewBinding.root.context)
    }

    interface OnActionListener {
        fun onItemClicked(item: VarianceReportItem)
        fun onWorkAlertClicked(item: VarianceReportItem)
    }
}
