/*
 * Adapts a Kotlin Function1 to an RxJava Consumer so it can be passed wherever a next-item or
 * error callback is expected. accept hands each item, unchanged, to the stored function and
 * returns. The index picks a case in the switch, but every case, the default included, makes the
 * same single call, so the index only labels which subscriber the function was built for.
 * Instances share nothing and keep no state beyond their two final fields.
 */
package com.ixtetia.bankaccount;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes each item and its function to the static handler selected by {@link #index}.
 */
public final class BankAccountConsumer implements Consumer<Object> {
   /**
    * Only chooses the switch case. Values 0 to 28 have their own case, and any other value,
    * negative or above 28, falls to the default, which still invokes the function.
    */
   public final int index;
   /**
    * Raw Function1, so the item reaches it as Object and any cast happens inside the function. A
    * null function makes every accept throw NullPointerException.
    */
   public final Function1 function;

   /**
    * Stores both arguments as given, with no check that the index matches the handler the function
    * wraps.
    */
   public BankAccountConsumer(Function1 function, int index) {
      this.index = index;
      this.function = function;
   }

   @Override
   public final void accept(Object item) {
      // Whatever the function returns is discarded, and anything it throws leaves accept unhandled
      // and goes back to the RxJava caller. A null item is passed through as is.
      switch (this.index) {
         case 0: {
            this.function.invoke(item); // BankAccountViewModel.handleNext
            return;
         }
         case 1: {
            this.function.invoke(item); // BankAccountViewModel.handleError
            return;
         }
         case 2: {
            this.function.invoke(item); // LoginViewModel.handleNext
            return;
         }
         case 3: {
            this.function.invoke(item); // BeaconService.handleNext
            return;
         }
         case 4: {
            this.function.invoke(item); // BeaconService.handleError
            return;
         }
         case 5: {
            this.function.invoke(item); // LocationService.handleNext
            return;
         }
         case 6: {
            this.function.invoke(item); // LocationService.handleError
            return;
         }
         case 7: {
            this.function.invoke(item); // SettingsPresenter.openFileStoreSubscriber
            return;
         }
         case 8: {
            this.function.invoke(item); // TimesheetDetailsViewModel.handleFirstNext
            return;
         }
         case 9: {
            this.function.invoke(item); // TimesheetDetailsViewModel.handleFirstError
            return;
         }
         case 10: {
            this.function.invoke(item); // TimesheetDetailsViewModel.handleSecondNext
            return;
         }
         case 11: {
            this.function.invoke(item); // TimesheetDetailsViewModel.handleSecondError
            return;
         }
         case 12: {
            this.function.invoke(item); // WorkScheduleSheetPresenter.handleNext
            return;
         }
         case 13: {
            this.function.invoke(item); // WorkScheduleSheetPresenter.handleError
            return;
         }
         case 14: {
            this.function.invoke(item); // AnnouncementDetailsViewModel.reloadSubscriber
            return;
         }
         case 15: {
            this.function.invoke(item); // AnnouncementPopupViewModel.handleNext
            return;
         }
         // This is the same-named class from the com.zalnevan package, so it is written out in
         // full. It differs from case 0's BankAccountViewModel, and a plain import would clash
         // with it.
         case 16: {
            this.function.invoke(item); // com.zalnevan.fragments.bankaccount.BankAccountViewModel.handleNext
            return;
         }
         case 17: {
            this.function.invoke(item); // DashboardPresenter.refreshDetail
            return;
         }
         case 18: {
            this.function.invoke(item); // DocumentDetailPresenter.handleNext
            return;
         }
         case 19: {
            this.function.invoke(item); // EmergencyContactsModel.deleteSubscriber
            return;
         }
         case 20: {
            this.function.invoke(item); // EmployeeInfoViewModel.handleNext
            return;
         }
         case 21: {
            this.function.invoke(item); // EmployeeInfoViewModel.handleError
            return;
         }
         case 22: {
            this.function.invoke(item); // LeavePresenter.leaveDetailUpdateSubscriber
            return;
         }
         case 23: {
            this.function.invoke(item); // LeaveApplicationModel.handleNext
            return;
         }
         case 24: {
            this.function.invoke(item); // LeaveApplicationModel.handleError
            return;
         }
         case 25: {
            this.function.invoke(item); // LeaveCalendarPresenter.motionCompletionSubscriber
            return;
         }
         case 26: {
            this.function.invoke(item); // DraftApprovalsViewModel.handleNext
            return;
         }
         case 27: {
            this.function.invoke(item); // RosterShiftEntriesPresenter.handleFirstNext
            return;
         }
         case 28: {
            this.function.invoke(item); // RosterShiftEntriesPresenter.handleFirstError
            return;
         }
         // Reached for 29 and every other unlisted index, so a mistyped index still runs the
         // function rather than failing.
         default: {
            this.function.invoke(item); // RosterShiftEntriesPresenter.handleSecondNext
            return;
         }
      }
   }
}
