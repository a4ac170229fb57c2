/*
 * Routes a click on a WorkOrderTaskDialog view back to that dialog, with the index set at
 * construction choosing which handler runs.
 */
package com.ixtetia.timesheetdetails.components;

import android.view.View;

// Forwards a click to the dialog handler selected by index.
public final class WorkOrderTaskDialogClickListener implements View.OnClickListener {
    public final WorkOrderTaskDialog dialog;
    public final int index;

    public WorkOrderTaskDialogClickListener(WorkOrderTaskDialog workOrderTaskDialog, int i) {
        this.index = i;
        this.dialog = workOrderTaskDialog;
    }

    public final void onClick(View view) {
        int i = this.index;
        WorkOrderTaskDialog workOrderTaskDialog = this.dialog;
        // Index 0 dismisses the dialog; every other value, such as 1, calls
        // onTimeOrDurationClicked.
        switch (i) {
            case 0:
                workOrderTaskDialog.dismiss();
                return;
            default:
                workOrderTaskDialog.onTimeOrDurationClicked();
                return;
        }
    }
}
