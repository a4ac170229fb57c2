package com.ixtetia.timesheetdetails;

import vb.a_2;

// Runs the view model callback selected by index.
public final class TimesheetDetailsViewModelRunnable implements a_2 {
    /**
     * Fixed at construction; selects which hide-loading or batch-update step run() performs.
     */
    public final int index;
    public final TimesheetDetailsViewModel viewModel;

    public TimesheetDetailsViewModelRunnable(TimesheetDetailsViewModel timesheetDetailsViewModel, int i) {
        this.index = i;
        this.viewModel = timesheetDetailsViewModel;
    }

    public final void run() {
        int i = this.index;
        TimesheetDetailsViewModel timesheetDetailsViewModel = this.viewModel;
        // Any index other than 0 to 3 falls through to the withdraw handler, so a mistyped index
        // runs the wrong callback instead of failing.
        switch (i) {
            case 0:
                TimesheetDetailsViewModel.hideLoadingAfterSubmitClick(timesheetDetailsViewModel);
                return;
            case 1:
                TimesheetDetailsViewModel.hideLoadingAfterReject(timesheetDetailsViewModel);
                return;
            case 2:
                TimesheetDetailsViewModel.hideLoadingAfterApprove(timesheetDetailsViewModel);
                return;
            case 3:
                TimesheetDetailsViewModel.batchUpdateAfterTimesheetOptions(timesheetDetailsViewModel);
                return;
            default:
                TimesheetDetailsViewModel.hideLoadingAfterWithdraw(timesheetDetailsViewModel);
                return;
        }
    }
}
