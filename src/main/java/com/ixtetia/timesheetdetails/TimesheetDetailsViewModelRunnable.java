/*
 * Adapts a TimesheetDetailsViewModel to an RxJava Action whose effect is chosen by the index given
 * at construction. Index 3 calls batchUpdate; every other value, negatives and numbers above 3
 * included, calls showLoading(false).
 */
package com.ixtetia.timesheetdetails;

import io.reactivex.functions.Action;

// Runs the view model callback selected by index.
public final class TimesheetDetailsViewModelRunnable implements Action {
    public final int index;
    public final TimesheetDetailsViewModel viewModel;

    public TimesheetDetailsViewModelRunnable(TimesheetDetailsViewModel timesheetDetailsViewModel, int i) {
        this.index = i;
        this.viewModel = timesheetDetailsViewModel;
    }

    public final void run() {
        int i = this.index;
        TimesheetDetailsViewModel timesheetDetailsViewModel = this.viewModel;
        switch (i) {
            case 0:
                timesheetDetailsViewModel.showLoading(false);
                return;
            case 1:
                timesheetDetailsViewModel.showLoading(false);
                return;
            case 2:
                timesheetDetailsViewModel.showLoading(false);
                return;
            // The one branch that does not hide loading: an instance built with 3 starts
            // batchUpdate instead.
            case 3:
                timesheetDetailsViewModel.batchUpdate();
                return;
            default:
                timesheetDetailsViewModel.showLoading(false);
                return;
        }
    }
}
