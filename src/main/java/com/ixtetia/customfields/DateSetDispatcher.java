package com.ixtetia.customfields;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zalnevan.fragments.common.dateRangeSelector.DateRangeFragment;

import hd.Function1;

/**
 * A kind of 0 expects a CustomFieldsHelper.OnAction target, and any other kind a Function1. The
 * month is passed on unchanged, zero-based as DatePickerDialog reports it.
 */
public final class DateSetDispatcher implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final Object target;

    public DateSetDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                CustomFieldsHelper.dateSetConfirmed((CustomFieldsHelper.OnAction) target, datePicker, year, month, dayOfMonth);
                return;
            default:
                DateRangeFragment.onFinishDatePicked((Function1) target, datePicker, year, month, dayOfMonth);
                return;
        }
    }
}
