package com.ixtetia.timesheetdetails;

import android.text.Editable;

import com.afollestad.materialdialogs.MaterialDialog;

import callbacks.ResultCallback;
import emitters.Emitters;

/**
 * One object serves three callback kinds; each method casts target, so a wrong target type throws
 * ClassCastException.
 */
public final class TimesheetDetailsDialogCallback implements
        MaterialDialog.b_2, MaterialDialog.e_2, ResultCallback {
    // The fragment for the dialog callbacks, the view model for the result callback.
    public final Object target;

    public TimesheetDetailsDialogCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void d(MaterialDialog materialDialog, Editable editable) {
        // Receives the text typed into the reject-reason dialog.
        TimesheetDetailsFragment.onRejectReasonEntered((TimesheetDetailsFragment) this.target, materialDialog, editable);
    }

    @Override
    public final void e(MaterialDialog materialDialog, com.afollestad.materialdialogs.b_2 action) {
        TimesheetDetailsFragment.onDeleteConfirmed((TimesheetDetailsFragment) this.target, materialDialog, action);
    }

    @Override
    public final void onResult(Emitters.Emitter emitter) {
        TimesheetDetailsViewModel.submitClickEmitter((TimesheetDetailsViewModel) this.target, emitter);
    }
}
