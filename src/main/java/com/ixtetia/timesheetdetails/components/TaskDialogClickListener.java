/*
 * Routes a click on a TaskDialog view back to that dialog, with the index given at construction
 * choosing the handler.
 */
package com.ixtetia.timesheetdetails.components;

import android.view.View;

// Forwards a click to the dialog handler selected by index.
public final class TaskDialogClickListener implements View.OnClickListener {
    public final TaskDialog dialog;
    public final int index;

    public TaskDialogClickListener(TaskDialog taskDialog, int i) {
        this.index = i;
        this.dialog = taskDialog;
    }

    public final void onClick(View view) {
        int i = this.index;
        TaskDialog taskDialog = this.dialog;
        // Index 0 closes the dialog; any other value, 1 or -1 alike, calls onTimeLayoutClick.
        switch (i) {
            case 0:
                taskDialog.dismiss();
                return;
            default:
                taskDialog.onTimeLayoutClick();
                return;
        }
    }
}
