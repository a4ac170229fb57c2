/*
 * Turns one approval record, from either a leave application or a timesheet, into a row with two
 * text lines on each side and a status icon. Both secondary constructors pass the same seven
 * fields to initialize, which works out all the display text and the icon once. bind then only
 * copies those values into the views.
 */
package com.ixtetia.timesheetdetails.items

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.LeaveApplication
import com.ixtetia.models.Timesheet
import com.ixtetia.timesheetdetails.R
import com.ixtetia.timesheetdetails.databinding.ItemTimesheetApprovalsBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * The primary constructor leaves every field null, so an item built with it shows all four text
 * views hidden and keeps whatever icon the view had before.
 */
class ApprovalItem() : BindableItem<ItemTimesheetApprovalsBinding>() {

    private var textPrimaryTop: String? = null
    private var textPrimaryBottom: String? = null
    private var textSecondaryTop: String? = null
    private var textSecondaryBottom: String? = null
    private var iconRes: Int? = null

    constructor(approval: LeaveApplication.Approval) : this() {
        initialize(
            approval.status,
            approval.responseDate,
            approval.responseUserId,
            approval.responseUserDisplayName,
            approval.approverUserId,
            approval.approverName,
            approval.approverPosition,
        )
    }

    constructor(approval: Timesheet.Approval) : this() {
        initialize(
            approval.status,
            approval.responseDate,
            approval.responseUserId,
            approval.responseUserDisplayName,
            approval.approverUserId,
            approval.approverName,
            approval.approverPosition,
        )
    }

    /**
     * Picks the icon and the status label from the raw status string, then builds the secondary
     * text lines.
     */
    private fun initialize(
        itemStatus: String?,
        responseDate: String?,
        responseUserId: String?,
        responseUserDisplayName: String?,
        approverUserId: String?,
        approverName: String?,
        approverPosition: String?,
    ) {

        val status: String
        val icon: Int
        // Only "Approved" and "Rejected" give an empty status, and the check below relies on that
        // to treat a row as responded.
        when (itemStatus) {
            "Approved" -> {
                icon = R.drawable.ic_check_circle_black_24dp
                status = ""
            }
            "Rejected" -> {
                icon = R.drawable.ic_close_circle_black_24dp
                status = ""
            }
            "Pending" -> {
                icon = R.drawable.ic_exclamation_circle_black_24dp
                // For example, "Pending" becomes "(Pending)" and shows in the top secondary line
                // instead of a date.
                status = "(${itemStatus})"
            }
            "Waiting" -> {
                icon = R.drawable.ic_pause_circle_black_24dp
                status = "(${itemStatus})"
            }
            else -> {
                // Null or any unrecognised status falls through to here, including a different
                // letter case such as "approved".
                icon = R.drawable.ic_minus_black_24dp
                status = "(Not Required)"
            }
        }

        var textPrimarySecondRow = ""
        var textSecondaryFirstRow = status
        // Responded approvals show the response date and, if someone else responded, their name
        if (status.isNullOrBlank()) {
            // If the date is missing or fails to convert, the top secondary line stays empty and
            // bind hides it; any periods in the formatted date are removed.
            responseDate?.convertToFormat(
                DateRegex.ServerDateTimeRegex,
                DateFormat.DisplayDateFormat,
            )?.let { textSecondaryFirstRow = it.replace(".", "") }
            // For example, approver "u1" with responder "u2" named "Sam" gives a bottom line of
            // "(Sam)"; a response by the approver themselves adds nothing.
            if (responseUserId.isNeitherNullNorBlank && responseUserId != approverUserId && responseUserDisplayName.isNeitherNullNorBlank) {
                textPrimarySecondRow = "(${responseUserDisplayName})"
            }
        }

        textPrimaryTop = approverName
        textPrimaryBottom = approverPosition
        textSecondaryTop = textSecondaryFirstRow
        textSecondaryBottom = textPrimarySecondRow
        iconRes = icon
    }

    override fun getLayout(): Int = R.layout.item_timesheet_approvals

    override fun bind(
        viewBinding: ItemTimesheetApprovalsBinding,
        position: Int,
    ) {
        viewBinding.textPrimaryTop.text = textPrimaryTop
        viewBinding.textPrimaryBottom.text = textPrimaryBottom
        viewBinding.textSecondaryTop.text = textSecondaryTop
        viewBinding.textSecondaryBottom.text = textSecondaryBottom

        // Blank lines are set to gone rather than invisible, so the rows below move up into their
        // space.
        viewBinding.textPrimaryTop.isGone = textPrimaryTop.isNullOrBlank()
        viewBinding.textPrimaryBottom.isGone = textPrimaryBottom.isNullOrBlank()
        viewBinding.textSecondaryTop.isGone = textSecondaryTop.isNullOrBlank()
        viewBinding.textSecondaryBottom.isGone = textSecondaryBottom.isNullOrBlank()

        iconRes?.let { iconRes ->
            viewBinding.icon.setImageResource(iconRes)
            // The colour is chosen from the icon. The pause and minus icons therefore both get
            // black.
            val colorRes = when (iconRes) {
                R.drawable.ic_check_circle_black_24dp -> R.color.ixtetia_green_1
                R.drawable.ic_close_circle_black_24dp -> R.color.ixtetia_red_1
                R.drawable.ic_exclamation_circle_black_24dp -> R.color.ixtetia_purple_1
                else -> R.color.ixtetia_black
            }
            viewBinding.icon.setColorFilter(ContextCompat.getColor(viewBinding.root.context, colorRes))
        }
    }
}
