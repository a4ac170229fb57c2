/*
 * Runs one fixed completion step on a target object when an RxJava Action fires. The index chooses
 * which presenter, view model or service method to call, and the target is cast to that case's
 * type before the call.
 */
package com.ixtetia.bankaccount;

import com.ixtetia.services.BeaconService;
import com.ixtetia.services.LocationService;
import com.zalnevan.fragments.announcements.popup.AnnouncementPopupViewModel;
import com.zalnevan.fragments.dashboard.DashboardPresenter;
import com.zalnevan.fragments.leave.LeavePresenter;
import com.zalnevan.fragments.pendingactions.pages.timesheets.TimesheetApprovalsPresenter;
import com.zalnevan.fragments.superannuation.SuperannuationPresenter;
import com.zalnevan.fragments.timesheets.TimesheetsPresenter;

import io.reactivex.functions.Action;

/**
 * Action that runs the static handler selected by {@link #index} on {@link #target}.
 */
public final class BankAccountRunnable implements Action {
   public final int index;
   /**
    * Must be an instance of the type cast in the case chosen by index. Otherwise run throws
    * ClassCastException the first time it fires, not at construction.
    */
   public final Object target;

   public BankAccountRunnable(int index, Object target) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final void run() {
      // Indexes 0 to 7 each name a target type. Every other index, negative ones included, takes
      // the default and casts to TimesheetsPresenter.
      switch (this.index) {
          case 0: {
              BankAccountViewModel.runAction((BankAccountViewModel)this.target);
              return;
          }
          case 1: {
              BeaconService.stopBeaconUpdates((BeaconService)this.target);
              return;
          }
          // For example, index 2 with a LocationService target marks that service inactive.
          case 2: {
              ((LocationService)this.target).setActive(false);
              return;
          }
          case 3: {
              AnnouncementPopupViewModel.clearLoadingState((AnnouncementPopupViewModel)this.target);
              return;
          }
          case 4: {
              ((DashboardPresenter)this.target).getView().hideLoading();
              return;
          }
          case 5: {
              ((LeavePresenter)this.target).hideShimmer();
              return;
          }
          case 6: {
              TimesheetApprovalsPresenter.runAction((TimesheetApprovalsPresenter)this.target);
              return;
          }
          case 7: {
              SuperannuationPresenter.runAction((SuperannuationPresenter)this.target);
              return;
          }
          default: {
              TimesheetsPresenter.runAction((TimesheetsPresenter)this.target);
              return;
          }
      }
   }
}
