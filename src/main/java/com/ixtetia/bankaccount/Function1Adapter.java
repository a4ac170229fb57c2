package com.ixtetia.bankaccount;

import com.ixtetia.bankaccountdetail.BankAccountDetailViewModel;
import com.ixtetia.inappreview.InAppReviewService;
import com.ixtetia.libraryextensions.ModelExtensionsKt;
import com.ixtetia.main.repositories.LoginRepository;
import com.ixtetia.networking.NetworkExtensions;
import com.ixtetia.quicklinks.ConfigureQuickLinksViewModel;
import com.ixtetia.settings.SettingsModel;
import com.ixtetia.timesheetdetails.TimesheetDetailsRepository;
import com.ixtetia.timesheetdetails.TimesheetDetailsViewModel;
import com.ixtetia.workschedule.widget.WorkSchedulePresenter;
import com.zalnevan.fragments.dailydashboard.DailyDashboardViewModel;
import com.zalnevan.fragments.dailydigest.DailyDigestViewModel;
import com.zalnevan.fragments.dashboard.DashboardPresenter;
import com.zalnevan.fragments.documents.DocumentsModel;
import com.zalnevan.fragments.documents.DocumentsPresenter;
import com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoViewModel;
import com.zalnevan.fragments.leavecalendar.LeaveCalendarPresenter;
import com.zalnevan.fragments.pendingactions.pages.drafttimesheets.DraftApprovalsFragment;
import com.zalnevan.fragments.pendingactions.pages.drafttimesheets.DraftApprovalsRepository;
import com.zalnevan.fragments.pendingactions.pages.roster.shiftEntries.RosterShiftEntriesPresenter;
import com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers.RosterShiftOffersViewModel;
import com.zalnevan.fragments.variance.TeamVarianceRepository;

import hd.Function1;

import vb.g_2;

// Wraps a Function1 callback; the index selects which handler the call is routed to.
public final class Function1Adapter implements g_2, vb.h, f8.b_2 {
    /**
     * apply and test read the index against separate tables, so the same number picks unrelated
     * handlers in each; b ignores it.
     */
    public final int index;
    public final Function1 function;

    public Function1Adapter(Function1 function, int index) {
        this.index = index;
        this.function = function;
    }

    @Override // vb.g_2
    public Object apply(Object obj) {
        // Indices 0 to 28 have cases; 29 and any other value reach RosterShiftOffersViewModel.
        switch (this.index) {
            case 0:
                // Each handler gets the wrapped function and the incoming value, and its result is
                // returned as is; an exception thrown there propagates out of apply.
                return BankAccountRepository.applyLoadAccounts(this.function, obj);
            case 1:
                return ModelExtensionsKt.applyProfileImageAction(this.function, obj);
            case 2:
                return LoginRepository.applyRegisteredBeaconIds(this.function, obj);
            case 3:
                return LoginRepository.applyAuthOptions(this.function, obj);
            case 4:
                return NetworkExtensions.applyDisposable(this.function, obj);
            case 5:
                return ConfigureQuickLinksViewModel.applyRefreshWidgets(this.function, obj);
            case 6:
                return ConfigureQuickLinksViewModel.applySaveSuccess(this.function, obj);
            case 7:
                return SettingsModel.applyConfirmChange(this.function, obj);
            case 8:
                return TimesheetDetailsRepository.applyLoadAllTimesheets(this.function, obj);
            case 9:
                return TimesheetDetailsRepository.applyProjectLocations(this.function, obj);
            case 10:
                return TimesheetDetailsRepository.applyProjectAssets(this.function, obj);
            case 11:
                return TimesheetDetailsRepository.applyRelatedTimesheetEntries(this.function, obj);
            case 12:
                return TimesheetDetailsRepository.applyProjectWorkOrderTasks(this.function, obj);
            case 13:
                return TimesheetDetailsViewModel.applyInitMapping(this.function, obj);
            case 14:
                return TimesheetDetailsViewModel.applyProjectsAndStartDateData(this.function, obj);
            case 15:
                return TimesheetDetailsViewModel.applyProjectWorkOrderTasks(this.function, obj);
            case 16:
                return TimesheetDetailsViewModel.applyInitTransform(this.function, obj);
            case 17:
                return WorkSchedulePresenter.applyRefreshEvent(this.function, obj);
            case 18:
                return DailyDashboardViewModel.applyEmployeeData(this.function, obj);
            case 19:
                return DailyDigestViewModel.applyInitMapping(this.function, obj);
            case 20:
                return DashboardPresenter.applyRefreshEvent(this.function, obj);
            case 21:
                return DashboardPresenter.applyPermissions(this.function, obj);
            case 22:
                return DocumentsModel.applyDocuments(this.function, obj);
            case 23:
                return DocumentsPresenter.applyInitMapping(this.function, obj);
            case 24:
                return EmployeeInfoViewModel.applyProfileImageChanged(this.function, obj);
            case 25:
                return LeaveCalendarPresenter.applyStart(this.function, obj);
            case 26:
                return DraftApprovalsFragment.applyDraftSummary(this.function, obj);
            case 27:
                return DraftApprovalsRepository.applyInitMapping(this.function, obj);
            case 28:
                return RosterShiftEntriesPresenter.applyLoadApprovals(this.function, obj);
            default:
                return RosterShiftOffersViewModel.applyAvailableShifts(this.function, obj);
        }
    }

    /**
     * Every instance routes here, whatever its index.
     */
    @Override // f8.b_2
    public void b(Object obj) {
        InAppReviewService.onRegisterResult(this.function, obj);
    }

    @Override // vb.h
    public boolean test(Object obj) {
        // Only 0 and 2 have their own cases; 1 and every other value reach
        // testRecentVarianceByDayItem.
        switch (this.index) {
            case 0:
                return BankAccountDetailViewModel.testAccountSelected(this.function, obj);
            case 2:
                return TeamVarianceRepository.testRecentVarianceByDay(this.function, obj);
            default:
                return TeamVarianceRepository.testRecentVarianceByDayItem(this.function, obj);
        }
    }
}
