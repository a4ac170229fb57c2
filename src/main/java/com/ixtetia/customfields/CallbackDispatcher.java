package com.ixtetia.customfields;

import android.content.Context;
import android.text.Editable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixtetia.database.DatabaseServiceImpl;
import com.ixtetia.models.LeaveApproval;
import com.ixtetia.models.TimeBasedCustomFieldValue;
import com.ixtetia.models.Timesheet;
import com.ixtetia.models.TimesheetApproval;
import com.ixtetia.timesheetdetails.TimesheetDetailsViewModel;
import com.ixtetia.timesheetdetails.components.TimesheetFragmentMainSection;
import com.zalnevan.fragments.di.ServiceModule$provideCameraService$1;
import com.zalnevan.fragments.pendingactions.pages.leave.LeaveApprovalsFragment;
import com.zalnevan.fragments.pendingactions.pages.leave.LeaveApprovalsFragment$pendingCallback$1;
import com.zalnevan.fragments.pendingactions.pages.timesheets.TimesheetApprovalsFragment;
import com.zalnevan.fragments.pendingactions.pages.timesheets.TimesheetApprovalsFragment$pendingCallback$1;
import com.zalnevan.fragments.timesheets.TimesheetsFragment;
import com.zalnevan.fragments.utils.FileUtils;

import fc.a_2;

import io.fotoapparat.photo.BitmapPhoto;
import io.fotoapparat.result.PendingResult;

import java.util.List;

import rb.n_2;
import rb.p_2;

/**
 * One class serves several interfaces, and kind selects the handler. Target and argument are cast
 * only when a callback fires, and which slot holds which object depends on the kind. A mismatch
 * throws ClassCastException at that point.
 */
public final class CallbackDispatcher implements MaterialDialog.b_2, p_2, PendingResult.Callback, MaterialDialog.e_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CallbackDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void a(a_2.a_3 emitter) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 1:
                DatabaseServiceImpl.emitEventImagesWithBatchId((DatabaseServiceImpl) target, (String) argument, emitter);
                return;
            case 2:
                TimesheetDetailsViewModel.submitTimesheetEmitter((Timesheet) target, (TimesheetDetailsViewModel) argument, emitter);
                return;
            case 3:
                TimesheetDetailsViewModel.applyScheduleToTimesheet((List) target, (TimesheetDetailsViewModel) argument, emitter);
                return;
            default:
                FileUtils.Companion.resolveTempFile((Context) target, (String) argument, emitter);
                return;
        }
    }

    @Override
    public final void d(MaterialDialog materialDialog, Editable editable) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                CustomFieldEntriesViewModel.onDurationInput((TimeBasedCustomFieldValue) target, (CustomFieldEntriesViewModel) argument, materialDialog, editable);
                return;
            case 5:
                // target is passed uncast here, so any type reaches onDurationEntered.
                TimesheetFragmentMainSection.onDurationEntered(target, (TimesheetFragmentMainSection) argument, materialDialog, editable);
                return;
            case 7:
                LeaveApprovalsFragment$pendingCallback$1.onDialogInput((LeaveApprovalsFragment) target, (LeaveApproval) argument, materialDialog, editable);
                return;
            default:
                TimesheetApprovalsFragment$pendingCallback$1.submitRejectReason((TimesheetApprovalsFragment) target, (TimesheetApproval) argument, materialDialog, editable);
                return;
        }
    }

    @Override
    public final void e(MaterialDialog dialog, com.afollestad.materialdialogs.b_2 action) {
        TimesheetsFragment.onPublicHolidayNotWorkedConfirmed((String) this.target, (TimesheetsFragment) this.argument, dialog, action);
    }

    @Override // io.fotoapparat.result.PendingResult.Callback
    public final void onResult(Object result) {
        ServiceModule$provideCameraService$1.deliverPhoto((n_2) this.target, (ServiceModule$provideCameraService$1) this.argument, (BitmapPhoto) result);
    }
}
