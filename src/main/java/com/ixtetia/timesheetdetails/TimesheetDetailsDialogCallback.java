/*
 * One class that serves three roles: Material Dialogs input and button callbacks that forward to
 * TimesheetDetailsFragment, and an RxJava SingleOnSubscribe that forwards to
 * TimesheetDetailsViewModel. Which role is valid depends on the type of target, since each method
 * casts it and a mismatch throws ClassCastException.
 */
package com.ixtetia.timesheetdetails;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class TimesheetDetailsDialogCallback implements
        MaterialDialog.InputCallback, MaterialDialog.SingleButtonCallback, SingleOnSubscribe<Object> {
    // The fragment for the dialog callbacks, the view model for the result callback.
    public final Object target;

    public TimesheetDetailsDialogCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onInput(MaterialDialog materialDialog, CharSequence editable) {
        ((TimesheetDetailsFragment) this.target).onRejectReasonEntered(materialDialog, editable);
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction action) {
        ((TimesheetDetailsFragment) this.target).onDeleteConfirmed(materialDialog, action);
    }

    /**
     * Relays the view model's submit result or error into the emitter of the Single being
     * subscribed.
     */
    @Override
    public final void subscribe(SingleEmitter<Object> emitter) {
        ((TimesheetDetailsViewModel) this.target).onSubmitClicked().subscribe(emitter::onSuccess, emitter::onError);
    }
}
