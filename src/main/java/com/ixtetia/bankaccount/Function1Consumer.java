package com.ixtetia.bankaccount;

import com.ixtetia.common.components.DurationTextView;
import com.ixtetia.employeeaddress.EmployeeAddressViewModel;
import com.ixtetia.main.viewmodels.LoginViewModel;
import com.ixtetia.services.ServiceMonitor;
import com.ixtetia.settings.SettingsPresenter;
import com.ixtetia.workschedule.bottomSheet.WorkScheduleSheetPresenter;
import com.zalnevan.fragments.announcements.details.AnnouncementDetailsViewModel;
import com.zalnevan.fragments.announcements.navigation.AnnouncementNavigationViewModel;
import com.zalnevan.fragments.documentdetail.DocumentDetailPresenter;
import com.zalnevan.fragments.emergencycontacts.EmergencyContactsModel;
import com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoViewModel;
import com.zalnevan.fragments.pendingactions.ApprovalsViewModel;
import com.zalnevan.fragments.pendingactions.pages.drafttimesheets.DraftApprovalsViewModel;
import com.zalnevan.fragments.pendingactions.pages.roster.shiftEntries.RosterShiftEntriesPresenter;
import com.zalnevan.fragments.pendingactions.pages.timesheets.TimesheetApprovalsPresenter;
import com.zalnevan.fragments.teamlisting.TeamListingPresenter;
import com.zalnevan.fragments.utils.DownloadService;
import com.zalnevan.fragments.utils.FileUtils;

import hd.Function1;

// Wraps a Function1 callback as a consumer; the index selects which handler receives the value.
public final class Function1Consumer implements vb.e_2 {
    /**
     * Any int is accepted at construction; indices 0 to 28 have their own handlers, and all other
     * values reach the default.
     */
    public final int index;
    public final Function1 function;

    public Function1Consumer(Function1 function, int index) {
        this.index = index;
        this.function = function;
    }

    @Override // vb.e_2
    public final void accept(Object obj) {
        // Handlers return nothing, so accept only forwards; an exception from a handler propagates
        // to the caller.
        switch (this.index) {
            case 0:
                // Index 0 targets this package's BankAccountViewModel, while 12 and 13 target the
                // class of the same name in com.zalnevan.fragments.bankaccount.
                BankAccountViewModel.acceptResume(this.function, obj);
                return;
            case 1:
                DurationTextView.acceptTimerTick(this.function, obj);
                return;
            case 2:
                EmployeeAddressViewModel.acceptTextChanged(this.function, obj);
                return;
            case 3:
                LoginViewModel.acceptAuthOptions(this.function, obj);
                return;
            case 4:
                LoginViewModel.acceptFederatedAuthOptions(this.function, obj);
                return;
            case 5:
                LoginViewModel.acceptLoginSuccess(this.function, obj);
                return;
            case 6:
                ServiceMonitor.acceptServiceCollection(this.function, obj);
                return;
            case 7:
                ServiceMonitor.acceptBeaconLocation(this.function, obj);
                return;
            case 8:
                SettingsPresenter.acceptInit(this.function, obj);
                return;
            case 9:
                WorkScheduleSheetPresenter.acceptSuccess(this.function, obj);
                return;
            case 10:
                AnnouncementDetailsViewModel.acceptDownloadAttachment(this.function, obj);
                return;
            case 11:
                AnnouncementNavigationViewModel.acceptInit(this.function, obj);
                return;
            case 12:
                com.zalnevan.fragments.bankaccount.BankAccountViewModel.acceptResumeUpdate(this.function, obj);
                return;
            case 13:
                com.zalnevan.fragments.bankaccount.BankAccountViewModel.acceptResume(this.function, obj);
                return;
            case 14:
                DocumentDetailPresenter.acceptStart(this.function, obj);
                return;
            case 15:
                EmergencyContactsModel.acceptFirebaseEvent(this.function, obj);
                return;
            case 16:
                EmployeeInfoViewModel.acceptInit(this.function, obj);
                return;
            case 17:
                ApprovalsViewModel.acceptAvailableTabs(this.function, obj);
                return;
            case 18:
                DraftApprovalsViewModel.acceptDrafts(this.function, obj);
                return;
            case 19:
                RosterShiftEntriesPresenter.acceptSingleEntryMessage(this.function, obj);
                return;
            case 20:
                RosterShiftEntriesPresenter.acceptSingleEntryResult(this.function, obj);
                return;
            case 21:
                RosterShiftEntriesPresenter.acceptEntriesMessage(this.function, obj);
                return;
            case 22:
                RosterShiftEntriesPresenter.acceptEntriesResult(this.function, obj);
                return;
            case 23:
                // Index 23 calls a reject handler although it sits among accept handlers, so keep
                // its number when reordering.
                RosterShiftEntriesPresenter.rejectSingleEntryResult(this.function, obj);
                return;
            case 24:
                TimesheetApprovalsPresenter.acceptApprovalsUpdate(this.function, obj);
                return;
            case 25:
                TimesheetApprovalsPresenter.acceptApprovalsEvent(this.function, obj);
                return;
            case 26:
                TeamListingPresenter.acceptListingResult(this.function, obj);
                return;
            case 27:
                TeamListingPresenter.acceptDetailSelection(this.function, obj);
                return;
            case 28:
                DownloadService.acceptAttachments(this.function, obj);
                return;
            default:
                // Reached by 29 and any unlisted index; Companion is the Kotlin companion object
                // of FileUtils.
                FileUtils.Companion.acceptContinueDownload(this.function, obj);
                return;
        }
    }
}
