/*
 * A second View.OnClickListener for TimesheetDetailsFragment that covers submit, delete, withdraw
 * and the timesheet tab, chosen by the int stored at construction.
 */
package com.ixtetia.timesheetdetails;

import android.view.View;

public final class TimesheetDetailsSecondaryClickListener implements View.OnClickListener {
    public final int action;
    public final TimesheetDetailsFragment fragment;

    public TimesheetDetailsSecondaryClickListener(TimesheetDetailsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    // Routes the click to the fragment handler selected by the action index.
    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            this.fragment.onSubmitButtonClick(view);
        } else if (i == 1) {
            this.fragment.onDeleteButtonClick(view);
        } else if (i == 2) {
            this.fragment.onWithdrawButtonClick(view);
        } else {
            // Reached for every index outside 0 to 2, for example action 3 or -1.
            this.fragment.onTimesheetTabClick(view);
        }
    }
}
