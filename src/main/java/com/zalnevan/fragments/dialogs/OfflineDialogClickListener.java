/*
 * Routes each click on an OfflineDialog button to one of two static handlers on the dialog,
 * passing the clicked view along.
 */
package com.zalnevan.fragments.dialogs;

import android.view.View;

// Click listener for OfflineDialog's buttons; action selects the handler.
public final class OfflineDialogClickListener implements View.OnClickListener {
    public final int action;
    public final OfflineDialog offlineDialog;

    public OfflineDialogClickListener(OfflineDialog offlineDialog, int action) {
        this.action = action;
        this.offlineDialog = offlineDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        OfflineDialog offlineDialog = this.offlineDialog;
        // Action 0 retries; every other value, negatives included, falls through to the dismiss
        // handler.
        switch (action) {
            case 0:
                OfflineDialog.onRetryButtonClicked(offlineDialog, view);
                return;
            default:
                OfflineDialog.onDismissButtonClicked(offlineDialog, view);
                return;
        }
    }
}
