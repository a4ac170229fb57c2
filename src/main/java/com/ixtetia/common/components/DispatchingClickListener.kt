/*
 * Routes a click to one of many handlers chosen by an integer code, so one listener class can
 * serve several screens and list items. The caller fixes the code, a target and an argument, all
 * typed Any. onClick casts them back to the types its branch expects and passes the clicked view
 * along. A mismatched code or object fails with a ClassCastException only when the click happens.
 * RadialMenu uses code 0, passing the menu item as target and itself as argument.
 */
package com.ixtetia.common.components

import android.content.ContentResolver
import android.content.Context
import android.view.View
import android.widget.Button
import com.ixtetia.groupieitems.SingleLineSwitchItem
import com.ixtetia.groupieitems.databinding.ItemSingleLineSwitchBinding
import com.ixtetia.main.activities.MainActivity
import com.ixtetia.models.DocumentType
import com.ixtetia.models.EmergencyContact
import com.ixtetia.models.EmployeeCalendar
import com.zalnevan.fragments.attachments.AttachmentsItem
import com.zalnevan.fragments.common.BaseItem
import com.zalnevan.fragments.databinding.DraftsItemBinding
import com.zalnevan.fragments.databinding.ItemExpandableBinding
import com.zalnevan.fragments.documents.DocumentsFragment
import com.zalnevan.fragments.emergencycontacts.EmergencyContactsFragment
import com.zalnevan.fragments.leaveapplication.LeaveApplicationFragment
import com.zalnevan.fragments.leaveapplication.LeaveApplicationItem
import com.zalnevan.fragments.leaveapplication.PartialDaysItem
import com.zalnevan.fragments.pendingactions.pages.drafttimesheets.DraftApprovalsItem
import com.zalnevan.fragments.recyclerview.ExpandableItem
import com.zalnevan.fragments.timesheets.TimesheetsFragment
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlin.jvm.internal.Ref

/**
 * The meaning of target and argument depends entirely on action, and none of them can change after
 * construction.
 */
class DispatchingClickListener(
    val action: Int,
    val target: Any,
    val argument: Any,
) : View.OnClickListener {

    /**
     * Transform parameter type `Any` back to the actual parameter type.
     */
    override fun onClick(view: View) {
        // Branch values are discarded because onClick returns Unit. Any code outside 0 to 12,
        // including negatives, falls through to the timesheet branch.
        return when (action) {
            // For example, code 0 runs the item's onClick callback first and then hides the menu.
            0 -> RadialMenu.onMenuItemClick(target as RadialMenu.MenuItem, argument as RadialMenu, view)
            1 -> SingleLineSwitchItem.handleToggleClick(target as ItemSingleLineSwitchBinding, argument as SingleLineSwitchItem, view)
            2 -> MainActivity.onToolbarClicked(target as MainActivity, argument as Ref.ObjectRef<*>, view)
            3 -> AttachmentsItem.openFileOnClick(target as AttachmentsItem, argument as Context, view)
            4 -> AttachmentsItem.resumeOnClick(target as Button, argument as AttachmentsItem, view)
            5 -> BaseItem.dispatchClick(target as BaseItem<*>, argument as GroupieViewHolder, view)
            // This is the only branch that calls a presenter method instead of a static handler,
            // and it does not forward the view.
            6 -> (target as DocumentsFragment).presenter.onDocumentFolderClicked(argument as DocumentType)
            7 -> EmergencyContactsFragment.onContactCallClicked(target as EmergencyContactsFragment, argument as EmergencyContact, view)
            8 -> LeaveApplicationFragment.onLeaveTypeClick(target as LeaveApplicationFragment, argument as LeaveApplicationItem, view)
            // Target is ignored here. A null end-time listener turns the click into a no-op that
            // yields Unit.
            9 -> (argument as PartialDaysItem).onEndTimeClickListener?.onClick(view) ?: Unit
            10 -> LeaveApplicationFragment.onUpdateClick(target as LeaveApplicationFragment, argument as ContentResolver, view)
            11 -> DraftApprovalsItem.onApproveClick(target as DraftsItemBinding, argument as DraftApprovalsItem, view)
            12 -> ExpandableItem.handleExpandClick(target as ExpandableItem, argument as ItemExpandableBinding, view)
            else -> TimesheetsFragment.onWorkScheduleClick(target as TimesheetsFragment, argument as EmployeeCalendar, view)
        }
    }
}
