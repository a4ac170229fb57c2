package com.zalnevan.fragments.documentdetail;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

// Date listener for DocumentDetailFragment pickers; action selects the handler.
public final class DocumentDetailDateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * 0 routes to the date-obtained handler. Any other value routes to the expiry-date one.
     */
    public final int action;
    public final DocumentDetailFragment fragment;

    public DocumentDetailDateSetListener(DocumentDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int action = this.action;
        DocumentDetailFragment fragment = this.fragment;
        switch (action) {
            case 0:
                // The month is passed through unchanged from DatePickerDialog, which counts from
                // zero: March arrives as 2.
                DocumentDetailFragment.onDateObtainedPicked(fragment, datePicker, year, month, dayOfMonth);
                return;
            default:
                DocumentDetailFragment.onDateExpiredPicked(fragment, datePicker, year, month, dayOfMonth);
                return;
        }
    }
}
