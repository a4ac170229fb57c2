package com.ixtetia.bankaccount;

import com.ixtetia.main.viewmodels.LoginViewModel;
import com.ixtetia.services.BeaconService;
import com.ixtetia.services.LocationService;
import com.ixtetia.settings.SettingsPresenter;
import com.ixtetia.timesheetdetails.TimesheetDetailsViewModel;
import com.ixtetia.workschedule.bottomSheet.WorkScheduleSheetPresenter;
import com.zalnevan.fragments.announcements.details.AnnouncementDetailsViewModel;
import com.zalnevan.fragments.announcements.popup.AnnouncementPopupViewModel;
import com.zalnevan.fragments.dashboard.DashboardPresenter;
import com.zalnevan.fragments.documentdetail.DocumentDetailPresenter;
import com.zalnevan.fragments.emergencycontacts.EmergencyContactsModel;
import com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoViewModel;
import com.zalnevan.fragments.leave.LeavePresenter;
import com.zalnevan.fragments.leaveapplication.LeaveApplicationModel;
import com.zalnevan.fragments.leavecalendar.LeaveCalendarPresenter;
import com.zalnevan.fragments.pendingactions.pages.drafttimesheets.DraftApprovalsViewModel;
import com.zalnevan.fragments.pendingactions.pages.roster.shiftEntries.RosterShiftEntriesPresenter;

import hd.Function1;

/**
 * Consumer that passes each item and its function to the static handler selected by {@link #index}.
 */
public final class BankAccountConsumer implements vb.e_2 {
   /**
    * Chooses the handler for each item. Values 0 to 28 have their own case. Any other value,
    * negative ones included, falls through to the default and runs
    * RosterShiftEntriesPresenter.handleSecondNext. A new handler therefore needs a new numbered
    * case, not the default slot.
    */
   public final int index;
   /**
    * Passed along unchanged with every item. This class never calls it itself.
    */
   public final Function1 function;

   /**
    * The index is not checked here. An out-of-range value shows up only when accept runs, as a
    * call to the default handler.
    */
   public BankAccountConsumer(Function1 function, int index) {
      this.index = index;
      this.function = function;
   }

   @Override
   public final void accept(Object item) {
      // Every case returns straight away, so exactly one handler runs per item.
      switch (this.index) {
         case 0: {
            BankAccountViewModel.handleNext(this.function, item);
            return;
         }
         case 1: {
            BankAccountViewModel.handleError(this.function, item);
            return;
         }
         case 2: {
            LoginViewModel.handleNext(this.function, item);
            return;
         }
         case 3: {
            BeaconService.handleNext(this.function, item);
            return;
         }
         case 4: {
            BeaconService.handleError(this.function, item);
            return;
         }
         case 5: {
            LocationService.handleNext(this.function, item);
            return;
         }
         case 6: {
            LocationService.handleError(this.function, item);
            return;
         }
         case 7: {
            SettingsPresenter.openFileStoreSubscriber(this.function, item);
            return;
         }
         case 8: {
            TimesheetDetailsViewModel.handleFirstNext(this.function, item);
            return;
         }
         case 9: {
            TimesheetDetailsViewModel.handleFirstError(this.function, item);
            return;
         }
         case 10: {
            TimesheetDetailsViewModel.handleSecondNext(this.function, item);
            return;
         }
         case 11: {
            TimesheetDetailsViewModel.handleSecondError(this.function, item);
            return;
         }
         case 12: {
            WorkScheduleSheetPresenter.handleNext(this.function, item);
            return;
         }
         case 13: {
            WorkScheduleSheetPresenter.handleError(this.function, item);
            return;
         }
         case 14: {
            AnnouncementDetailsViewModel.reloadSubscriber(this.function, item);
            return;
         }
         case 15: {
            AnnouncementPopupViewModel.handleNext(this.function, item);
            return;
         }
         // This is the same-named class from the com.zalnevan package, so it is written out in
         // full. It differs from case 0's BankAccountViewModel, and a plain import would clash
         // with it.
         case 16: {
            com.zalnevan.fragments.bankaccount.BankAccountViewModel.handleNext(this.function, item);
            return;
         }
         case 17: {
            DashboardPresenter.refreshDetail(this.function, item);
            return;
         }
         case 18: {
            DocumentDetailPresenter.handleNext(this.function, item);
            return;
         }
         case 19: {
            EmergencyContactsModel.deleteSubscriber(this.function, item);
            return;
         }
         case 20: {
            EmployeeInfoViewModel.handleNext(this.function, item);
            return;
         }
         case 21: {
            EmployeeInfoViewModel.handleError(this.function, item);
            return;
         }
         case 22: {
            LeavePresenter.leaveDetailUpdateSubscriber(this.function, item);
            return;
         }
         case 23: {
            LeaveApplicationModel.handleNext(this.function, item);
            return;
         }
         case 24: {
            LeaveApplicationModel.handleError(this.function, item);
            return;
         }
         case 25: {
            LeaveCalendarPresenter.motionCompletionSubscriber(this.function, item);
            return;
         }
         case 26: {
            DraftApprovalsViewModel.handleNext(this.function, item);
            return;
         }
         case 27: {
            RosterShiftEntriesPresenter.handleFirstNext(this.function, item);
            return;
         }
         case 28: {
            RosterShiftEntriesPresenter.handleFirstError(this.function, item);
            return;
         }
         default: {
            RosterShiftEntriesPresenter.handleSecondNext(this.function, item);
            return;
         }
      }
   }
}
