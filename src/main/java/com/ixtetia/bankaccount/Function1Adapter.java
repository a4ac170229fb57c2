/*
 * Adapts one Kotlin Function1 to the RxJava Function and Predicate interfaces and to the Play Core
 * OnSuccessListener, so the same lambda can serve as a map step, a filter or a task success
 * callback. Each entry point calls the wrapped function with the incoming value. Nothing else is
 * stored, so one instance can play all three roles at once.
 */
package com.ixtetia.bankaccount;

import com.google.android.play.core.tasks.OnSuccessListener;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

// Wraps a Function1 callback; the index selects which handler the call is routed to.
public final class Function1Adapter implements Function<Object, Object>, Predicate<Object>, OnSuccessListener<Object> {
    /**
     * apply and test read the index against separate tables, so the same number picks unrelated
     * handlers in each; onSuccess ignores it.
     */
    public final int index;
    /**
     * Holds the only behaviour; every switch branch below calls it with the same argument.
     */
    public final Function1 function;

    /**
     * The argument order is function then index, the reverse of the field order and of the
     * listener dispatchers that take the index first.
     */
    public Function1Adapter(Function1 function, int index) {
        this.index = index;
        this.function = function;
    }

    /**
     * When used as an RxJava map step, the returned value replaces obj downstream.
     */
    @Override // Function
    public Object apply(Object obj) {
        // Every branch makes the identical call, so the result is whatever the wrapped function
        // returns for obj. The index only changes which trailing label applies.
        switch (this.index) {
            case 0:
                return this.function.invoke(obj); // BankAccountRepository.applyLoadAccounts
            case 1:
                return this.function.invoke(obj); // ModelExtensionsKt.applyProfileImageAction
            case 2:
                return this.function.invoke(obj); // LoginRepository.applyRegisteredBeaconIds
            case 3:
                return this.function.invoke(obj); // LoginRepository.applyAuthOptions
            case 4:
                return this.function.invoke(obj); // NetworkExtensions.applyDisposable
            case 5:
                return this.function.invoke(obj); // ConfigureQuickLinksViewModel.applyRefreshWidgets
            case 6:
                return this.function.invoke(obj); // ConfigureQuickLinksViewModel.applySaveSuccess
            case 7:
                return this.function.invoke(obj); // SettingsModel.applyConfirmChange
            case 8:
                return this.function.invoke(obj); // TimesheetDetailsRepository.applyLoadAllTimesheets
            case 9:
                return this.function.invoke(obj); // TimesheetDetailsRepository.applyProjectLocations
            case 10:
                return this.function.invoke(obj); // TimesheetDetailsRepository.applyProjectAssets
            case 11:
                return this.function.invoke(obj); // TimesheetDetailsRepository.applyRelatedTimesheetEntries
            case 12:
                return this.function.invoke(obj); // TimesheetDetailsRepository.applyProjectWorkOrderTasks
            case 13:
                return this.function.invoke(obj); // TimesheetDetailsViewModel.applyInitMapping
            case 14:
                return this.function.invoke(obj); // TimesheetDetailsViewModel.applyProjectsAndStartDateData
            case 15:
                return this.function.invoke(obj); // TimesheetDetailsViewModel.applyProjectWorkOrderTasks
            case 16:
                return this.function.invoke(obj); // TimesheetDetailsViewModel.applyInitTransform
            case 17:
                return this.function.invoke(obj); // WorkSchedulePresenter.applyRefreshEvent
            case 18:
                return this.function.invoke(obj); // DailyDashboardViewModel.applyEmployeeData
            case 19:
                return this.function.invoke(obj); // DailyDigestViewModel.applyInitMapping
            case 20:
                return this.function.invoke(obj); // DashboardPresenter.applyRefreshEvent
            case 21:
                return this.function.invoke(obj); // DashboardPresenter.applyPermissions
            case 22:
                return this.function.invoke(obj); // DocumentsModel.applyDocuments
            case 23:
                return this.function.invoke(obj); // DocumentsPresenter.applyInitMapping
            case 24:
                return this.function.invoke(obj); // EmployeeInfoViewModel.applyProfileImageChanged
            case 25:
                return this.function.invoke(obj); // LeaveCalendarPresenter.applyStart
            case 26:
                return this.function.invoke(obj); // DraftApprovalsFragment.applyDraftSummary
            case 27:
                return this.function.invoke(obj); // DraftApprovalsRepository.applyInitMapping
            case 28:
                return this.function.invoke(obj); // RosterShiftEntriesPresenter.applyLoadApprovals
            // Reached for any index outside 0 to 28, negative values included.
            default:
                return this.function.invoke(obj); // RosterShiftOffersViewModel.applyAvailableShifts
        }
    }

    /**
     * Play Core calls this with the task's result, and the function's return value is discarded.
     */
    @Override // OnSuccessListener
    public void onSuccess(Object obj) {
        this.function.invoke(obj); // InAppReviewService.onRegisterResult
    }

    @Override // Predicate
    public boolean test(Object obj) {
        // Only indices 0 and 2 have their own branches. Index 1 and every value above 2 fall to
        // the default, which still makes the same call.
        switch (this.index) {
            case 0:
                // The cast unboxes the result, so a null return throws NullPointerException and a
                // non-Boolean return throws ClassCastException. In an RxJava filter either one
                // ends the stream with an error rather than dropping the item.
                return (Boolean) this.function.invoke(obj); // BankAccountDetailViewModel.testAccountSelected
            case 2:
                return (Boolean) this.function.invoke(obj); // TeamVarianceRepository.testRecentVarianceByDay
            default:
                return (Boolean) this.function.invoke(obj); // TeamVarianceRepository.testRecentVarianceByDayItem
        }
    }
}
