package com.zalnevan.fragments.leaveapplication;

import android.text.Editable;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A single object serves as both the dialog's input callback and its button callback, forwarding
 * each to the fragment.
 */
public final class DialogCallbacks implements MaterialDialog.b_2, MaterialDialog.e_2 {
    public final LeaveApplicationFragment fragment;

    public DialogCallbacks(LeaveApplicationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d(MaterialDialog dialog, Editable text) {
        LeaveApplicationFragment fragment = this.fragment;
        LeaveApplicationFragment.onDialogInput(fragment, dialog, text);
    }

    @Override
    public final void e(MaterialDialog dialog, com.afollestad.materialdialogs.b_2 which) {
        LeaveApplicationFragment fragment = this.fragment;
        LeaveApplicationFragment.onDialogButtonClick(fragment, dialog, which);
    }
}
