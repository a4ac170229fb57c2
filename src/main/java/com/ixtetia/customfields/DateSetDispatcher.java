/*
 * Handles the date picked in a DatePickerDialog in one of two ways chosen by kind. Kind 0 formats
 * the date as a server-format string in the default locale and time zone, gives it to a
 * CustomFieldsHelper.OnAction and then calls afterAction. Any other kind passes a Calendar to a
 * Kotlin function.
 */
package com.ixtetia.customfields;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ixtetia.common.extensions.CoreExtensionsKt;
import com.ixtetia.enums.DateFormat;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.functions.Function1;

public final class DateSetDispatcher implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final Object target;

    public DateSetDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (kind) {
            case 0:
                Calendar selected = Calendar.getInstance();
                // Only year, month and day are set, so the time of day stays at the current
                // moment; month is zero-based as the picker reports it, e.g. 0 for January.
                selected.set(year, month, dayOfMonth);
                ((CustomFieldsHelper.OnAction) target).onDateSelected(CoreExtensionsKt.toStringWithFormat(selected.getTime(), DateFormat.ServerDateFormat, null, Locale.getDefault(), TimeZone.getDefault()));
                ((CustomFieldsHelper.OnAction) target).afterAction();
                return;
            default:
                Calendar newDate = Calendar.getInstance();
                newDate.set(Calendar.YEAR, year);
                newDate.set(Calendar.MONTH, month);
                newDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                ((Function1) target).invoke(newDate);
                return;
        }
    }
}
