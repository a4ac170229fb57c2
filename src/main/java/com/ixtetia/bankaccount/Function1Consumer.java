/*
 * Adapts a Kotlin Function1 to RxJava's Consumer, so a lambda can be passed wherever a value
 * callback such as onNext or doOnNext is expected. accept hands the value to the wrapped function
 * and drops whatever it returns. The index is stored alongside, but every branch makes the same
 * call, so the function alone decides the effect.
 */
package com.ixtetia.bankaccount;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Wraps a Function1 callback as a consumer; the index selects which handler receives the value.
public final class Function1Consumer implements Consumer<Object> {
    /**
     * Values 0 to 28 have their own branches; any other value, negative values included, takes the
     * default.
     */
    public final int index;
    /**
     * Invoked once per accept; its return value is ignored because accept returns void.
     */
    public final Function1 function;

    /**
     * Function comes first and index second, matching Function1Adapter but not the listener
     * dispatchers that take the index first.
     */
    public Function1Consumer(Function1 function, int index) {
        this.index = index;
        this.function = function;
    }

    /**
     * Any exception from the wrapped function propagates out unchanged, since nothing here catches
     * it.
     */
    @Override // Consumer
    public final void accept(Object obj) {
        // Whichever branch runs, obj goes to the same function, so the switch does not change the
        // outcome. For example, index 7 and index 99 both end in function.invoke(obj).
        switch (this.index) {
            case 0:
                // Index 0 targets this package's BankAccountViewModel, while 12 and 13 target the
                // class of the same name in com.zalnevan.fragments.bankaccount.
                this.function.invoke(obj); // BankAccountViewModel.acceptResume
                // Each branch returns right after its call, so no case falls through into the
                // next.
                return;
            case 1:
                this.function.invoke(obj); // DurationTextView.acceptTimerTick
                return;
            case 2:
                this.function.invoke(obj); // EmployeeAddressViewModel.acceptTextChanged
                return;
            case 3:
                this.function.invoke(obj); // LoginViewModel.acceptAuthOptions
                return;
            case 4:
                this.function.invoke(obj); // LoginViewModel.acceptFederatedAuthOptions
                return;
            case 5:
                this.function.invoke(obj); // LoginViewModel.acceptLoginSuccess
                return;
            case 6:
                this.function.invoke(obj); // ServiceMonitor.acceptServiceCollection
                return;
            case 7:
                this.function.invoke(obj); // ServiceMonitor.acceptBeaconLocation
                return;
            case 8:
                this.function.invoke(obj); // SettingsPresenter.acceptInit
                return;
            case 9:
                this.function.invoke(obj); // WorkScheduleSheetPresenter.acceptSuccess
                return;
            case 10:
                this.function.invoke(obj); // AnnouncementDetailsViewModel.acceptDownloadAttachment
                return;
            case 11:
                this.function.invoke(obj); // AnnouncementNavigationViewModel.acceptInit
                return;
            // Indices 12 and 13 share one class but carry different labels; the call made is
            // identical.
            case 12:
                this.function.invoke(obj); // com.zalnevan.fragments.bankaccount.BankAccountViewModel.acceptResumeUpdate
                return;
            case 13:
                this.function.invoke(obj); // com.zalnevan.fragments.bankaccount.BankAccountViewModel.acceptResume
                return;
            case 14:
                this.function.invoke(obj); // DocumentDetailPresenter.acceptStart
                return;
            case 15:
                this.function.invoke(obj); // EmergencyContactsModel.acceptFirebaseEvent
                return;
            case 16:
                this.function.invoke(obj); // EmployeeInfoViewModel.acceptInit
                return;
            case 17:
                this.function.invoke(obj); // ApprovalsViewModel.acceptAvailableTabs
                return;
            case 18:
                this.function.invoke(obj); // DraftApprovalsViewModel.acceptDrafts
                return;
            case 19:
                this.function.invoke(obj); // RosterShiftEntriesPresenter.acceptSingleEntryMessage
                return;
            case 20:
                this.function.invoke(obj); // RosterShiftEntriesPresenter.acceptSingleEntryResult
                return;
            case 21:
                this.function.invoke(obj); // RosterShiftEntriesPresenter.acceptEntriesMessage
                return;
            case 22:
                this.function.invoke(obj); // RosterShiftEntriesPresenter.acceptEntriesResult
                return;
            case 23:
                this.function.invoke(obj); // RosterShiftEntriesPresenter.rejectSingleEntryResult
                return;
            case 24:
                this.function.invoke(obj); // TimesheetApprovalsPresenter.acceptApprovalsUpdate
                return;
            case 25:
                this.function.invoke(obj); // TimesheetApprovalsPresenter.acceptApprovalsEvent
                return;
            case 26:
                this.function.invoke(obj); // TeamListingPresenter.acceptListingResult
                return;
            case 27:
                this.function.invoke(obj); // TeamListingPresenter.acceptDetailSelection
                return;
            case 28:
                this.function.invoke(obj); // DownloadService.acceptAttachments
                return;
            // Reached for 29 and above and for negative indices.
            default:
                this.function.invoke(obj); // FileUtils.Companion.acceptContinueDownload
                return;
        }
    }
}
