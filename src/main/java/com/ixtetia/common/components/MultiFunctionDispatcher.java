package com.ixtetia.common.components;

import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * One object serves three functional interfaces. switchIndex names the owner whose lambda the
 * stored function is, and every branch invokes that function with the argument. Both fields are
 * final, so an instance keeps its branch for life.
 */
public final class MultiFunctionDispatcher implements Function<Object, Object>, OnSuccessListener<Object>, Predicate<Object> {
    public final int switchIndex;
    public final Function1 function;

    public MultiFunctionDispatcher(Function1 function1, int i) {
        this.switchIndex = i;
        this.function = function1;
    }

    @Override // Function
    public Object apply(Object obj) {
        // Indices 0 to 15 are explicit (0 DurationTextView, 1 FilterViewModel, 2
        // AttachmentsViewModel, 3 BankAccountRepository, 4 and 5 DashboardPresenter, 6
        // DocumentsModel, 7 DocumentsPresenter, 8 EmployeeInfoRepository, 9 EmployeeInfoViewModel,
        // 10 TimesheetApprovalsPresenter, 11 and 12 TimesheetsPresenter, 13 AnnouncementService, 14
        // DownloadService, 15 TeamVarianceRepository). Any other value, negative or above 15, is
        // WorkRestrictionsRepository's.
        switch (this.switchIndex) {
            case 0:
                return this.function.invoke(obj);
            case 1:
                return this.function.invoke(obj);
            case 2:
                return this.function.invoke(obj);
            case 3:
                return this.function.invoke(obj);
            case 4:
                return this.function.invoke(obj);
            case 5:
                return this.function.invoke(obj);
            case 6:
                return this.function.invoke(obj);
            case 7:
                return this.function.invoke(obj);
            case 8:
                return this.function.invoke(obj);
            case 9:
                return this.function.invoke(obj);
            case 10:
                return this.function.invoke(obj);
            case 11:
                return this.function.invoke(obj);
            case 12:
                return this.function.invoke(obj);
            case 13:
                return this.function.invoke(obj);
            case 14:
                return this.function.invoke(obj);
            case 15:
                return this.function.invoke(obj);
            default:
                return this.function.invoke(obj);
        }
    }

    @Override // OnSuccessListener
    public void onSuccess(Object obj) {
        this.function.invoke(obj);
    }

    @Override // Predicate
    public boolean test(Object obj) {
        Function1 tmp0 = this.function;
        // test reads the index differently from apply. 1 is DocumentsPresenter's, 2
        // TimesheetsPresenter's, and every other value VarianceReportRepository's. For example, 1
        // means FilterViewModel in apply but DocumentsPresenter in test.
        int i = this.switchIndex;
        if (i == 1) {
            return (Boolean) tmp0.invoke(obj);
        }
        if (i != 2) {
            return (Boolean) tmp0.invoke(obj);
        }
        return (Boolean) tmp0.invoke(obj);
    }
}
