/*
 * Forwards the input and button callbacks of a Material Dialogs dialog to static handlers on
 * LeaveApplicationFragment. It passes along the fragment it was built with, so one object can
 * serve both callback roles.
 */
package com.zalnevan.fragments.leaveapplication;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class DialogCallbacks implements MaterialDialog.InputCallback, MaterialDialog.SingleButtonCallback {
    public final LeaveApplicationFragment fragment;

    public DialogCallbacks(LeaveApplicationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInput(MaterialDialog dialog, CharSequence text) {
        LeaveApplicationFragment.onDialogInput(this.fragment, dialog, text);
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        LeaveApplicationFragment.onDialogButtonClick(this.fragment, dialog, which);
    }
}
