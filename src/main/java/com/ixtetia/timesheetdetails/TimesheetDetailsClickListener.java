package com.ixtetia.timesheetdetails;

import android.view.View;

public final class TimesheetDetailsClickListener implements View.OnClickListener {
    /**
     * 0 approve, 1 update, 2 reject, 3 edit; any other value, negatives included, opens the asset
     * tab.
     */
    public final int action;
    public final TimesheetDetailsFragment fragment;

    public TimesheetDetailsClickListener(TimesheetDetailsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    // Routes the click to the fragment handler selected by the action index.
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TimesheetDetailsFragment.onApproveButtonClick(this.fragment, view);
                return;
            case 1:
                TimesheetDetailsFragment.onUpdateButtonClick(this.fragment, view);
                return;
            case 2:
                TimesheetDetailsFragment.onRejectButtonClick(this.fragment, view);
                return;
            case 3:
                TimesheetDetailsFragment.onEditButtonClick(this.fragment, view);
                return;
            default:
                // Catch-all: action 4 and action -1 both land here, so a mistyped index still
                // opens the asset tab instead of throwing.
                TimesheetDetailsFragment.onAssetTabClick(this.fragment, view);
                return;
        }
    }
}
