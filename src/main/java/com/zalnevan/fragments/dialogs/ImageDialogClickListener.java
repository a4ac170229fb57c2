package com.zalnevan.fragments.dialogs;

import android.app.Dialog;
import android.view.View;

// Click listener shared by several dialogs; action selects the handler.
public final class ImageDialogClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 falls through to the default branch.
     */
    public final int action;
    public final Dialog dialog;

    public ImageDialogClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        // 0 goes to the image dialog handler. Every other value, including negative ones, closes
        // the dialog the way LeaveApplicationFragment's cancel button does.
        switch (action) {
            case 0:
                ImageDialog.onImageDialogClicked(dialog, view);
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
