/*
 * Turns one leave application into labelled display rows. The init block looks up the leave type
 * by id in the map, finds the matching reason description and formats the ISO-8601 start and end
 * dates. It then wraps each value in a LeaveApplicationItem with a label and an icon.
 * toggleEditMode then drives each row's edit state and visibility through change payloads, finding
 * rows by their label text. updateLeaveApplication and updatePartialDays change the shared
 * leaveApplication object, copying the edited notes back into it and trimming its part days.
 */
package com.zalnevan.fragments.leaveapplication

import com.ixtetia.common.extensions.DateUtils
import com.ixtetia.models.LeaveApplication
import com.ixtetia.models.LeaveType
import com.zalnevan.fragments.R

data class LeaveApplicationSection(
    val leaveApplication: LeaveApplication,
    val leaveTypes: Map<String, LeaveType>
) {
    val leaveType: LeaveApplicationItem
    val leaveReason: LeaveApplicationItem
    val startDate: LeaveApplicationItem
    val endDate: LeaveApplicationItem
    val notes: LeaveApplicationItem
    val partialDays: LeaveApplicationItem

    init {
        val leaveType = leaveTypes[leaveApplication.leaveTypeId]
        val typeName = leaveType?.name
        // A count of part days, or "None" when the list is null or empty. The value stays an Any,
        // so 3 part days later shows as "3" through toString.
        val partDays = leaveApplication.partDays?.size?.takeIf { it != 0 } ?: "None"
        // True only when the notes are null or empty and the application already has an id. An
        // application without an id always gets false here.
        val isNotesEditable =
            leaveApplication.notes.isNullOrEmpty() && !leaveApplication.leaveApplicationId.isNullOrEmpty()
        // Requires a non-null, empty part-days list and an existing id. A null list gives false.
        val isPartialDaysEditable =
            leaveApplication.partDays?.isEmpty() == true && !leaveApplication.leaveApplicationId.isNullOrEmpty()
        var reason: String? = null
        // Null dates stay null, so the row gets no secondary text.
        val startDate = leaveApplication.startDate?.run {
            val date = DateUtils.iso8601ToCalendarSimple(this)
            DateUtils.calendarToSimpleDate(date)
        }
        val endDate = leaveApplication.endDate?.run {
            val date = DateUtils.iso8601ToCalendarSimple(this)
            DateUtils.calendarToSimpleDate(date)
        }
        // The last reason matching the application's reason id wins
        leaveType?.leaveReasons.orEmpty().forEach {
            if (it?.leaveReasonId == leaveApplication.leaveReasonId)
                reason = it?.description
        }
        this.leaveType =
            LeaveApplicationItem("Leave Type", typeName, R.drawable.ic_edit_black_24dp)

        this.leaveReason =
            LeaveApplicationItem("Leave Reason", reason, R.drawable.ic_edit_black_24dp)

        this.startDate = LeaveApplicationItem(
            "Start Date",
            startDate,
            R.drawable.ic_date_range_black_24dp
        )

        this.endDate = LeaveApplicationItem(
            "End Date",
            endDate,
            R.drawable.ic_date_range_black_24dp
        )

        this.notes = LeaveApplicationItem(
            "Notes",
            leaveApplication.notes,
            R.drawable.ic_edit_black_24dp,
            canEdit = false,
            isHidden = isNotesEditable
        )

        this.partialDays = LeaveApplicationItem(
            "Partial Days",
            partDays.toString(),
            R.drawable.ic_keyboard_arrow_right_black_24dp,
            canEdit = true,
            isHidden = isPartialDaysEditable
        )
    }

    /**
     * Fixes the row order, with partialDays placed before notes.
     */
    fun toList(): List<LeaveApplicationItem> =
        listOf(leaveType, leaveReason, startDate, endDate, partialDays, notes)

    /**
     * Rows are found by their label text, so a label changed in init stops matching here. The
     * Partial Days row never has canEdit changed and keeps the true set in init. Notes and Partial
     * Days also get a SHOW or HIDE payload.
     */
    fun toggleEditMode(canEdit: Boolean) {
        toList().forEach {
            if (it.textPrimary != "Partial Days") {
                it.canEdit = canEdit
                it.notifyChanged(LeaveApplicationItem.Payload.CAN_EDIT)
            }
            if (it.textPrimary == "Notes")
                if (canEdit) it.notifyChanged(LeaveApplicationItem.Payload.SHOW)
                else it.notifyChanged(LeaveApplicationItem.Payload.HIDE)
            if (it.textPrimary == "Partial Days")
                if (canEdit) it.notifyChanged(LeaveApplicationItem.Payload.SHOW)
                else it.notifyChanged(LeaveApplicationItem.Payload.HIDE)
        }
    }

    /**
     * Copies the edited notes row back into the application. If the stored notes are null, a blank
     * edit keeps them null: null with "  " gives null. If the stored notes are blank, a null edit
     * becomes "". Otherwise the row text is copied as it is.
     */
    fun updateLeaveApplication() {
        if (leaveApplication.notes == null)
            leaveApplication.notes =
                notes.textSecondary.takeUnless { it.isNullOrBlank() }
        else if (leaveApplication.notes?.isBlank() == true)
            leaveApplication.notes = notes.textSecondary ?: ""
        else
            leaveApplication.notes = notes.textSecondary
    }

    /**
     * Keeps part days whose date lies between start and end, both ends included. An entry whose
     * date does not parse is dropped, because the null result becomes false. The count shown is
     * refreshed afterwards.
     */
    fun updatePartialDays() {
        val startDate = DateUtils.iso8601ToCalendarSimple(leaveApplication.startDate)
        val endDate = DateUtils.iso8601ToCalendarSimple(leaveApplication.endDate)
        // Keep only the part days that fall within the leave period
        leaveApplication.partDays = leaveApplication.partDays?.filter {
            val partDate = DateUtils.iso8601ToCalendarSimple(it?.date)
            partDate?.let {
                !it.before(startDate) && !it.after(endDate)
            } ?: false
        }
        // For example, 2 of 3 part days inside the range show "2", and none left shows "None".
        partialDays.textSecondary =
            leaveApplication.partDays?.size?.takeIf { it != 0 }?.toString() ?: "None"
        partialDays.notifyChanged(LeaveApplicationItem.Payload.TEXT_SECONDARY)
    }
}
