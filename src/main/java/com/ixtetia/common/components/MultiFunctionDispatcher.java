package com.ixtetia.common.components;

import com.ixtetia.employeeaddress.PlacesAutoCompleteAdapter;
import com.ixtetia.filter.FilterViewModel;
import com.zalnevan.fragments.attachments.AttachmentsViewModel$onActionListener$1;
import com.zalnevan.fragments.bankaccount.BankAccountRepository;
import com.zalnevan.fragments.dashboard.DashboardPresenter;
import com.zalnevan.fragments.documents.DocumentsModel;
import com.zalnevan.fragments.documents.DocumentsPresenter;
import com.zalnevan.fragments.employeeinfo.datasources.EmployeeInfoRepository;
import com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoViewModel;
import com.zalnevan.fragments.pendingactions.pages.timesheets.TimesheetApprovalsPresenter;
import com.zalnevan.fragments.timesheets.TimesheetsPresenter;
import com.zalnevan.fragments.utils.AnnouncementService;
import com.zalnevan.fragments.utils.DownloadService;
import com.zalnevan.fragments.variance.TeamVarianceRepository;
import com.zalnevan.fragments.variance.VarianceReportRepository;
import com.zalnevan.fragments.workrestrictions.WorkRestrictionsRepository;

import hd.Function1;

import vb.g_2;
import vb.h;

/**
 * One object serves three functional interfaces. switchIndex picks the static helper that apply
 * and test delegate to, and each helper receives the stored function plus the argument. Both
 * fields are final, so an instance keeps its branch for life.
 */
public final class MultiFunctionDispatcher implements g_2, v6.g_2, h {
    public final int switchIndex;
    public final Function1 function;

    public MultiFunctionDispatcher(Function1 function1, int i) {
        this.switchIndex = i;
        this.function = function1;
    }

    @Override // vb.g_2
    public Object apply(Object obj) {
        // Indices 0 to 15 are explicit. Any other value, negative or above 15, falls through to
        // WorkRestrictionsRepository.
        switch (this.switchIndex) {
            case 0:
                return DurationTextView.toInteger(this.function, obj);
            case 1:
                return FilterViewModel.mapSections(this.function, obj);
            case 2:
                return AttachmentsViewModel$onActionListener$1.applyMapper(this.function, obj);
            case 3:
                return BankAccountRepository.mapBranchResults(this.function, obj);
            case 4:
                return DashboardPresenter.invokeClockMapper(this.function, obj);
            case 5:
                return DashboardPresenter.invokeLoadResult(this.function, obj);
            case 6:
                return DocumentsModel.mapQualificationsResult(this.function, obj);
            case 7:
                return DocumentsPresenter.invokeAsPublisher(this.function, obj);
            case 8:
                return EmployeeInfoRepository.applyMapper(this.function, obj);
            case 9:
                return EmployeeInfoViewModel.invokeSaveStateHandler(this.function, obj);
            case 10:
                return TimesheetApprovalsPresenter.invokePastApprovalsMapper(this.function, obj);
            case 11:
                return TimesheetsPresenter.applyLeaveApplicationsResult(this.function, obj);
            case 12:
                return TimesheetsPresenter.applyTimesheetsResult(this.function, obj);
            case 13:
                return AnnouncementService.applyResultMapper(this.function, obj);
            case 14:
                return DownloadService.FetchListenerImpl.applyResumeGroup(this.function, obj);
            case 15:
                return TeamVarianceRepository.mapValueToFilter(this.function, obj);
            default:
                return WorkRestrictionsRepository.applyMapper(this.function, obj);
        }
    }

    @Override // v6.g_2
    public void accept(Object obj) {
        PlacesAutoCompleteAdapter.PredictionHolder.invokeCallback(this.function, obj);
    }

    @Override // vb.h
    public boolean test(Object obj) {
        Function1 tmp0 = this.function;
        // test reads the index differently from apply. 1 goes to DocumentsPresenter, 2 to
        // TimesheetsPresenter, and every other value to VarianceReportRepository. For example, 1
        // selects FilterViewModel in apply but DocumentsPresenter in test.
        int i = this.switchIndex;
        if (i == 1) {
            return DocumentsPresenter.invokeAsPrimitiveBoolean(tmp0, obj);
        }
        if (i != 2) {
            return VarianceReportRepository.testValue(tmp0, obj);
        }
        return TimesheetsPresenter.applyFilterPredicate(tmp0, obj);
    }
}
