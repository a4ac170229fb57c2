/*
 * Routes one RxJava Action to one of ten hide-loading helpers on various screens' view models and
 * presenters. The constructor fixes an integer selector and a target; run switches on the
 * selector, casts the target to the type that branch expects and passes it to that type's helper.
 * The caller must pair selector and target correctly, because a mismatch only surfaces as a
 * ClassCastException when the action fires.
 */
package com.ixtetia.employeeaddress;

import com.ixtetia.quicklinks.ConfigureQuickLinksViewModel;
import com.zalnevan.fragments.announcements.navigation.AnnouncementNavigationViewModel;
import com.zalnevan.fragments.bankaccount.BankAccountViewModel;
import com.zalnevan.fragments.emergencycontacts.EmergencyContactPresenter;
import com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoViewModel;
import com.zalnevan.fragments.leave.LeavePresenter;
import com.zalnevan.fragments.pendingactions.pages.roster.shiftEntries.RosterShiftEntriesPresenter;
import com.zalnevan.fragments.pendingactions.pages.timesheets.TimesheetApprovalsPresenter;
import com.zalnevan.fragments.timesheets.TimesheetsPresenter;

public final class DispatchingRunnable implements io.reactivex.functions.Action {
  /**
   * Picks the branch in run: 0 to 8 each name one type, and any other value falls to the
   * timesheets branch.
   */
  public final int dispatchType;

  /**
   * Held untyped; its runtime type must match dispatchType or the cast in run fails.
   */
  public final Object target;

  public DispatchingRunnable(int dispatchType, Object target) {
    this.dispatchType = dispatchType;
    this.target = target;
  }

  @Override
  public final void run() {
    switch(this.dispatchType) {
      case 0: {
        EmployeeAddressViewModel.hideLoading(((EmployeeAddressViewModel) this.target));
        return;
      }
      case 1: {
        ConfigureQuickLinksViewModel.hideLoading(((ConfigureQuickLinksViewModel) this.target));
        return;
      }
      case 2: {
        AnnouncementNavigationViewModel.clearLoadingState(((AnnouncementNavigationViewModel) this.target));
        return;
      }
      case 3: {
        BankAccountViewModel.clearLoadingState(((BankAccountViewModel) this.target));
        return;
      }
      case 4: {
        EmergencyContactPresenter.hideLoadingShimmerIfActive(((EmergencyContactPresenter) this.target));
        return;
      }
      case 5: {
        EmployeeInfoViewModel.hideLoadingAfterLoad(((EmployeeInfoViewModel) this.target));
        return;
      }
      // Unlike the other branches, this one calls the view's method directly rather than a static
      // helper on the presenter.
      case 6: {
        ((LeavePresenter) this.target).getView().hideLoadingShimmer();
        return;
      }
      case 7: {
        RosterShiftEntriesPresenter.hideShimmerAfterApproval(((RosterShiftEntriesPresenter) this.target));
        return;
      }
      case 8: {
        TimesheetApprovalsPresenter.hidePendingLoadingData(((TimesheetApprovalsPresenter) this.target));
        return;
      }
      // Reached for every value outside 0 to 8, so 9 or -1 both treat the target as a
      // TimesheetsPresenter.
      default: {
        TimesheetsPresenter.hideShimmerForTeamListing(((TimesheetsPresenter) this.target));
      }
    }
  }
}
