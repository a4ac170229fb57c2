package com.ixtetia.timesheetdetails;

import vb.a_2;

// Runs the view model callback selected by index.
public final class TimesheetDetailsViewModelActionRunnable implements a_2 {
    /**
     * Chosen by the creator and never changed, so one instance always runs the same callback.
     */
    public final int index;
    public final TimesheetDetailsViewModel viewModel;

    public TimesheetDetailsViewModelActionRunnable(TimesheetDetailsViewModel timesheetDetailsViewModel, int i) {
        this.index = i;
        this.viewModel = timesheetDetailsViewModel;
    }

    public final void run() {
        int i = this.index;
        TimesheetDetailsViewModel timesheetDetailsViewModel = this.viewModel;
        // Indices 0 to 2 pick load, update and delete. Every other value, including negatives,
        // runs the submit handler.
        switch (i) {
            case 0:
                TimesheetDetailsViewModel.hideLoadingAfterProjectLoad(timesheetDetailsViewModel);
                return;
            case 1:
                TimesheetDetailsViewModel.hideLoadingAfterUpdate(timesheetDetailsViewModel);
                return;
            case 2:
                TimesheetDetailsViewModel.hideLoadingAfterDelete(timesheetDetailsViewModel);
                return;
            default:
                TimesheetDetailsViewModel.hideLoadingAfterSubmit(timesheetDetailsViewModel);
                return;
        }
    }
}
