/*
 * A single View.OnClickListener that serves several buttons of TimesheetDetailsFragment, with each
 * instance bound to one handler by the int given at construction.
 */
package com.ixtetia.timesheetdetails;

import android.view.View;

public final class TimesheetDetailsClickListener implements View.OnClickListener {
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
                this.fragment.onApproveButtonClick(view);
                return;
            case 1:
                this.fragment.onUpdateButtonClick(view);
                return;
            case 2:
                this.fragment.onRejectButtonClick(view);
                return;
            case 3:
                this.fragment.onEditButtonClick(view);
                return;
            // Any index outside 0 to 3, including a negative one, falls through to this branch;
            // for example, action 4 calls onAssetTabClick.
            default:
                this.fragment.onAssetTabClick(view);
                return;
        }
    }
}
