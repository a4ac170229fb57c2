/*
 * Adapts a TimesheetDetailsViewModel to an RxJava Action. The index fixed at construction selects
 * a branch in run, but every branch, the default included, calls showLoading(false), so any
 * instance hides the loading state when run.
 */
package com.ixtetia.timesheetdetails;

import io.reactivex.functions.Action;

// Runs the view model callback selected by index.
public final class TimesheetDetailsViewModelActionRunnable implements Action {
    public final int index;
    public final TimesheetDetailsViewModel viewModel;

    public TimesheetDetailsViewModelActionRunnable(TimesheetDetailsViewModel timesheetDetailsViewModel, int i) {
        this.index = i;
        this.viewModel = timesheetDetailsViewModel;
    }

    public final void run() {
        int i = this.index;
        TimesheetDetailsViewModel timesheetDetailsViewModel = this.viewModel;
        // Indexes other than 0, 1 and 2 fall to the default, which acts the same.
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
            default:
                timesheetDetailsViewModel.showLoading(false);
                return;
        }
    }
}
