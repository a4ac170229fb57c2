/*
 * Routes a view click to one of thirty handlers, chosen by an index fixed at construction. The
 * receiver is stored as a plain Object and cast to whatever the selected branch expects, so one
 * listener class serves many screens. A receiver of the wrong type fails only when the view is
 * clicked.
 */
package com.ixtetia.bankaccount;

import android.view.View;

import com.ixtetia.common.components.RadialMenu;
import com.ixtetia.common.items.timeclockitems.TimeClockAssetItem;
import com.ixtetia.groupieitems.SimpleSingleLineItem;
import com.ixtetia.groupieitems.TextItem;
import com.ixtetia.main.activities.BiometricAuthActivity;
import com.ixtetia.navigationdrawer.interfaces.IBaseItem;
import com.ixtetia.navigationdrawer.interfaces.IMenuItemGroup;
import com.ixtetia.rosterentrydetails.RosterEntryDetailsFragment;
import com.ixtetia.selection.IdentitySelectFragment;
import com.ixtetia.timesheetdetails.components.TaskDialog;
import com.ixtetia.timesheetdetails.items.TimeClockEntryItem;
import com.ixtetia.timesheetdetails.items.TimesheetDetailItem;
import com.ixtetia.timesheetdetails.items.TimesheetDetailWithWarningItem;
import com.ixtetia.widgets.WidgetItem;
import com.zalnevan.fragments.announcements.AnnouncementsFragment;
import com.zalnevan.fragments.announcements.AnnouncementsViewModel;
import com.zalnevan.fragments.announcements.details.AnnouncementDetailsFragment;
import com.zalnevan.fragments.announcements.navigation.AnnouncementNavigationFragment;
import com.zalnevan.fragments.attachments.AttachmentsItem;
import com.zalnevan.fragments.dailydigest.DailyDigestItem;
import com.zalnevan.fragments.dashboardIndividualVariance.DashboardIndividualVarianceLineChartView;
import com.zalnevan.fragments.documentdetail.DocumentDetailItem;
import com.zalnevan.fragments.documentdetail.DocumentTypeSelectionDialog;
import com.zalnevan.fragments.documents.DocumentsFragment;
import com.zalnevan.fragments.emergencycontacts.EmergencyContactsFragment;
import com.zalnevan.fragments.employeeinfo.views.EmployeeInfoContactDetailFragment;
import com.zalnevan.fragments.leave.LeaveFragment;
import com.zalnevan.fragments.pendingactions.items.PastApprovalItem;

// Shared click listener; the index selects which handler receives the click.
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Set once, so the same listener instance always takes the same branch.
     */
    public final int index;
    public final Object receiver;

    /**
     * Index comes first here, the opposite of Function1Adapter and Function1Consumer.
     */
    public ViewClickDispatcher(int index, Object receiver) {
        this.index = index;
        this.receiver = receiver;
    }

    /**
     * Most handlers are static and take the receiver explicitly; the clicked view is passed
     * through unchanged.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Branches 3, 6, 7, 21, 24 and 25 ignore the clicked view and act on the receiver alone.
        // Branches 16 and 28 call instance methods and do pass the view on.
        switch (this.index) {
            case 0:
                BankAccountFragment.onViewClicked((BankAccountFragment) this.receiver, view);
                return;
            case 1:
                // This BankAccountItem is the one in this package; index 20 targets the class of
                // the same name in com.zalnevan.fragments.bankaccount.
                BankAccountItem.onViewClicked((BankAccountItem) this.receiver, view);
                return;
            case 2:
                // Goes through the Companion object, so the receiver is passed in explicitly just
                // like the static handlers take it.
                RadialMenu.Companion.toggleCircleMenu((RadialMenu) this.receiver, view);
                return;
            // Calls onAddNewUOM on the item's action listener; the clicked view is not used.
            case 3:
                ((TimeClockAssetItem) this.receiver).getActionListener().onAddNewUOM();
                return;
            case 4:
                SimpleSingleLineItem.onViewClicked((SimpleSingleLineItem) this.receiver, view);
                return;
            case 5:
                TextItem.onViewClicked((TextItem) this.receiver, view);
                return;
            case 6:
                ((BiometricAuthActivity) this.receiver).showAuthenticationDialog();
                return;
            // The braces scope the locals item and onClick to this case so their names cannot
            // clash with other branches.
            case 7: {
                // The receiver is read once into a local, so the callback receives the same object
                // its callback was fetched from.
                IBaseItem item = (IBaseItem) this.receiver;
                kotlin.jvm.functions.Function1<IBaseItem, kotlin.Unit> onClick = item.getDrawerItemOnClick();
                // When the drawer item has no click callback the click is ignored; otherwise the
                // item itself is the argument.
                if (onClick != null) onClick.invoke(item);
                return;
            }
            case 8:
                IMenuItemGroup.Companion.handleItemClick((IMenuItemGroup) this.receiver, view);
                return;
            case 9:
                RosterEntryDetailsFragment.onViewClicked((RosterEntryDetailsFragment) this.receiver, view);
                return;
            case 10:
                IdentitySelectFragment.onViewClicked((IdentitySelectFragment) this.receiver, view);
                return;
            case 11:
                TaskDialog.onViewClicked((TaskDialog) this.receiver, view);
                return;
            case 12:
                TimeClockEntryItem.onViewClicked((TimeClockEntryItem) this.receiver, view);
                return;
            case 13:
                TimesheetDetailItem.onViewClicked((TimesheetDetailItem) this.receiver, view);
                return;
            case 14:
                TimesheetDetailWithWarningItem.onViewClicked((TimesheetDetailWithWarningItem) this.receiver, view);
                return;
            case 15:
                WidgetItem.onToggleClicked((WidgetItem) this.receiver, view);
                return;
            // The view is passed on together with the fixed Show filter; no other filter value is
            // reachable from this branch.
            case 16:
                ((AnnouncementsFragment) this.receiver).showSelection(view, AnnouncementsViewModel.AnnouncementFilters.Show);
                return;
            case 17:
                AnnouncementDetailsFragment.handleViewAttachmentsClick((AnnouncementDetailsFragment) this.receiver, view);
                return;
            case 18:
                AnnouncementNavigationFragment.handleOkClick((AnnouncementNavigationFragment) this.receiver, view);
                return;
            case 19:
                AttachmentsItem.removeOnClick((AttachmentsItem) this.receiver, view);
                return;
            case 20:
                com.zalnevan.fragments.bankaccount.BankAccountItem.onViewClicked((com.zalnevan.fragments.bankaccount.BankAccountItem) this.receiver, view);
                return;
            // The item's stored listener gets the item itself as its argument rather than the
            // clicked view.
            case 21:
                ((DailyDigestItem) this.receiver).getOnClickListener().invoke((DailyDigestItem) this.receiver);
                return;
            case 22:
                DashboardIndividualVarianceLineChartView.handleFilterClick((DashboardIndividualVarianceLineChartView) this.receiver, view);
                return;
            case 23:
                // Another Companion entry point, taking the item and view explicitly.
                DocumentDetailItem.Companion.dispatchTextPrimaryClick((DocumentDetailItem) this.receiver, view);
                return;
            case 24:
                // When getDialog returns null, the click does nothing; otherwise the dialog is
                // dismissed.
                if (((DocumentTypeSelectionDialog) this.receiver).getDialog() != null) ((DocumentTypeSelectionDialog) this.receiver).getDialog().dismiss();
                return;
            // Delegates to the fragment's presenter; the view is not passed on.
            case 25:
                ((DocumentsFragment) this.receiver).getPresenter().onAddDocumentClicked();
                return;
            case 26:
                EmergencyContactsFragment.onClick((EmergencyContactsFragment) this.receiver, view);
                return;
            case 27:
                EmployeeInfoContactDetailFragment.handleConfirmClick((EmployeeInfoContactDetailFragment) this.receiver, view);
                return;
            // One of the few instance-method branches that still forwards the clicked view.
            case 28:
                ((LeaveFragment) this.receiver).onApplyButtonClicked(view);
                return;
            default:
                // Reached by index 29 and above and by any negative index, and each such click
                // requires a PastApprovalItem receiver.
                PastApprovalItem.onViewClicked((PastApprovalItem) this.receiver, view);
                return;
        }
    }
}
