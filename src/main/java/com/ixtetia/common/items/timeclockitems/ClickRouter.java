/*
 * Dispatches each click to one of fourteen actions, chosen by the integer kind fixed at
 * construction. It hands the stored target and argument, plus the clicked view, to that action.
 * One listener type serves time clock, custom field, identity, accrual, document, leave, payslip,
 * approval, shift offer and timesheet rows. Both stored objects are untyped and each case casts
 * them to its own types, so the caller must pair kind with matching objects.
 */
package com.ixtetia.common.items.timeclockitems;

import android.content.ContentResolver;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.ixtetia.common.items.timeclockitems.databinding.TimeclockUomItemBinding;
import com.ixtetia.customfields.TimeBasedCustomFieldItem;
import com.ixtetia.customfields.databinding.ItemTimeBasedCustomFieldBinding;
import com.ixtetia.groupieitems.IdentitySelectionItem;
import com.ixtetia.groupieitems.databinding.ItemIdentitySelectionBinding;
import com.ixtetia.models.Attachment;
import com.ixtetia.models.Document;
import com.ixtetia.models.EmployeePayslip;
import com.ixtetia.models.Timesheet;
import com.zalnevan.fragments.accrualbalances.items.AccrualBalancesItem;
import com.zalnevan.fragments.databinding.AccrualBalancesItemBinding;
import com.zalnevan.fragments.databinding.ItemApprovalPendingBinding;
import com.zalnevan.fragments.databinding.ItemShiftOfferBinding;
import com.zalnevan.fragments.databinding.PayslipItemBinding;
import com.zalnevan.fragments.documents.DocumentsFragment;
import com.zalnevan.fragments.leaveapplication.LeaveApplicationFragment;
import com.zalnevan.fragments.leaveapplication.PartialDaysItem;
import com.zalnevan.fragments.payslips.PayslipTabFragment;
import com.zalnevan.fragments.payslips.PayslipsViewModel;
import com.zalnevan.fragments.payslips.items.PayslipItem;
import com.zalnevan.fragments.pendingactions.items.PendingApprovalItem;
import com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers.ShiftOfferItem;
import com.zalnevan.fragments.timesheets.TimesheetsFragment;

import java.util.Objects;

/**
 * Routes a click to one of several handlers, selected by {@code kind}, passing on the two
 * stored objects.
 */
public final class ClickRouter implements View.OnClickListener {

    /**
     * Selects the branch in onClick: values 0 to 12 pick specific actions, and any other value,
     * negatives included, falls through to the leave item action.
     */
    public final int kind;
    /**
     * The types of target and argument depend on kind; a mismatch surfaces as a ClassCastException
     * only when the view is clicked, not when the router is built.
     */
    public final Object target;
    /**
     * The order varies by kind: kinds 10 and 11 take the binding first and the item second, the
     * reverse of kinds 0, 2, 3 and 9.
     */
    public final Object argument;

    public ClickRouter(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                TimeClockMeasurementItem.onValueTapped((TimeClockMeasurementItem) target,  (TimeclockUomItemBinding) argument, view);
                break;
            // Kind 1 ignores target and forwards to the listener the custom field binding holds at
            // click time, so a listener set after the router was built is the one that runs.
            case 1:
                ((ItemTimeBasedCustomFieldBinding) argument).getOnValueClicked().onClick(view);
                break;
            case 2:
                IdentitySelectionItem.handleClick((IdentitySelectionItem) target, (ItemIdentitySelectionBinding) argument, view);
                break;
            case 3:
                AccrualBalancesItem.handleBindClick((AccrualBalancesItem) target, (AccrualBalancesItemBinding) argument, view);
                break;
            // Kind 4 fetches the documents fragment's presenter at click time and reports only the
            // document; the clicked view is not passed on.
            case 4:
                ((DocumentsFragment) target).getPresenter().onDocumentClicked((Document) argument);
                break;
            case 5:
                LeaveApplicationFragment.onAttachmentItemClick((Attachment) target, (LeaveApplicationFragment) argument, view);
                break;
            case 6:
                LeaveApplicationFragment.onStartTimeClick((Context) target, (PartialDaysItem) argument, view);
                break;
            case 7:
                LeaveApplicationFragment.onSubmitClick((LeaveApplicationFragment) target, (ContentResolver) argument, view);
                break;
            // Kind 8 gets the payslips view model scoped to the fragment's activity and passes it
            // the payslip id and the pay run number as text. Objects.toString with a null default
            // keeps a missing number null rather than the text "null". requireActivity throws if
            // the fragment is detached when clicked.
            case 8:
                new ViewModelProvider(((PayslipTabFragment) target).requireActivity()).get(PayslipsViewModel.class).onPayslipViewClicked(((EmployeePayslip) argument).getPaySlipId(), Objects.toString(((EmployeePayslip) argument).getPayRunNumber(), null));
                break;
            case 9:
                PayslipItem.toggleExpand((PayslipItem) target, (PayslipItemBinding) argument, view);
                break;
            case 10:
                PendingApprovalItem.onApproveClick((ItemApprovalPendingBinding) target, (PendingApprovalItem) argument, view);
                break;
            case 11:
                ShiftOfferItem.onClaimButtonClick((ItemShiftOfferBinding) target, (ShiftOfferItem) argument, view);
                break;
            case 12:
                TimesheetsFragment.onTimesheetItemClick((TimesheetsFragment) target, (Timesheet) argument, view);
                break;
            // Reached by any kind outside 0 to 12; the argument is cast to a String for the leave
            // item action.
            default:
                TimesheetsFragment.onLeaveItemClick((TimesheetsFragment) target, (String) argument, view);
                break;
        }
    }
}
