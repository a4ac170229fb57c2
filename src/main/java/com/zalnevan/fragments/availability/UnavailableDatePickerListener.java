/*
 * Turns a DatePickerDialog's chosen date into a year-month-day string and hands it to a Kotlin
 * function.
 */
package com.zalnevan.fragments.availability;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import kotlin.jvm.functions.Function1;

public final class UnavailableDatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Function1 function;
    // Selects which handler the picked date is forwarded to
    public final int mode;

    public UnavailableDatePickerListener(Function1 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        int mode = this.mode;
        Function1 function = this.function;
        if (mode != 0) {
            // DatePicker months count from 0, so 1 is added. Nothing is zero-padded: month 0 and
            // day 5 give "Y-1-5".
            function.invoke(year + "-" + (month + 1) + "-" + dayOfMonth);
        } else {
            function.invoke(year + "-" + (month + 1) + "-" + dayOfMonth);
        }

    }
}
