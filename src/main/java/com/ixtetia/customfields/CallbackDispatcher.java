/*
 * Routes several unrelated callbacks through one class, with kind choosing which casts apply to
 * target and argument, so both must hold the types that branch expects or a ClassCastException is
 * thrown. As a SingleOnSubscribe it relays an inner source's success value or error to the
 * emitter. As a dialog input callback it hands the typed text to a screen handler. onClick and
 * onResult ignore kind.
 */
package com.ixtetia.customfields;

import android.content.Context;
import android.text.Editable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixtetia.database.DatabaseServiceImpl;
import com.ixtetia.models.EmployeeCalendar;
import com.ixtetia.models.LeaveApproval;
import com.ixtetia.models.TimeBasedCustomFieldValue;
import com.ixtetia.models.Timesheet;
import com.ixtetia.models.TimesheetApproval;
import com.ixtetia.timesheetdetails.TimesheetDetailsViewModel;
import com.ixtetia.timesheetdetails.components.TimesheetFragmentMainSection;
import com.zalnevan.fragments.di.ServiceModule;
import com.zalnevan.fragments.pendingactions.pages.leave.LeaveApprovalsFragment;
import com.zalnevan.fragments.pendingactions.pages.timesheets.TimesheetApprovalsFragment;
import com.zalnevan.fragments.timesheets.TimesheetsFragment;
import com.zalnevan.fragments.utils.FileUtils;

import io.fotoapparat.photo.BitmapPhoto;
import io.fotoapparat.result.PendingResult;

import java.util.List;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class CallbackDispatcher implements MaterialDialog.InputCallback, SingleOnSubscribe, PendingResult.Callback, MaterialDialog.SingleButtonCallback {
    /**
     * Chooses the branch in subscribe and onInput, which use different case numbers; a kind with
     * no case falls to that method's default branch.
     */
    public final int kind;
    public final Object target;
    /**
     * The roles swap between branches: in kinds 2 and 3 the view model is argument and the data is
     * target.
     */
    public final Object argument;

    public CallbackDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        switch (kind) {
            case 1:
                ((DatabaseServiceImpl) target).getEventImagesWithBatchId((String) argument).subscribe(emitter::onSuccess, emitter::onError);
                return;
            case 2:
                ((TimesheetDetailsViewModel) argument).submitTimesheet((Timesheet) target).subscribe(emitter::onSuccess, emitter::onError);
                return;
            case 3:
                ((TimesheetDetailsViewModel) argument).updateTimesheetForSchedule((List<EmployeeCalendar>) target).subscribe(emitter::onSuccess, emitter::onError);
                return;
            default:
                // Kind 0 and any other unlisted kind reach this branch, with target as a Context
                // and argument as a String.
                FileUtils.Companion.createTemporaryFile((Context) target, (String) argument).subscribe(emitter::onSuccess, emitter::onError);
                return;
        }
    }

    @Override
    public final void onInput(MaterialDialog materialDialog, CharSequence input) {
        // The cast assumes the dialog supplies an Editable; any other CharSequence fails here
        // before a branch runs.
        Editable editable = (Editable) input;
        switch (kind) {
            case 0:
                CustomFieldEntriesViewModel.onDurationInput((TimeBasedCustomFieldValue) target, (CustomFieldEntriesViewModel) argument, materialDialog, editable);
                return;
            case 5:
                TimesheetFragmentMainSection.onDurationEntered(target, (TimesheetFragmentMainSection) argument, materialDialog, editable);
                return;
            case 7:
                LeaveApprovalsFragment.onDialogInput((LeaveApprovalsFragment) target, (LeaveApproval) argument, materialDialog, editable);
                return;
            default:
                // Any kind other than 0, 5 or 7 is handled as a timesheet rejection reason.
                TimesheetApprovalsFragment.submitRejectReason((TimesheetApprovalsFragment) target, (TimesheetApproval) argument, materialDialog, editable);
                return;
        }
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        // Ignores kind: target must be a String and argument a TimesheetsFragment whenever this
        // instance is used as a button callback.
        TimesheetsFragment.onPublicHolidayNotWorkedConfirmed((String) this.target, (TimesheetsFragment) this.argument, dialog, action);
    }

    @Override // io.fotoapparat.result.PendingResult.Callback
    public final void onResult(Object result) {
        // Here target is the emitter of the Single waiting for the captured photo, and the result
        // is assumed to be a BitmapPhoto.
        ServiceModule.deliverPhoto((SingleEmitter) this.target, (BitmapPhoto) result);
    }
}
