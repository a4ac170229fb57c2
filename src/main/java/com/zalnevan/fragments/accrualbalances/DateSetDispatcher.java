/*
 * Sends a date picked in a DatePickerDialog to one of three receivers, chosen by kind. Kind 0
 * passes the raw values to an AccrualBalancesFragment, kind 1 gives a Calendar to a Kotlin
 * Function1, and any other kind calls a static handler on
 * DashboardIndividualVarianceFilterFragment. The target must match the type its kind expects, or
 * the cast throws ClassCastException when the date is set.
 */
package com.zalnevan.fragments.accrualbalances;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zalnevan.fragments.dashboardIndividualVariance.DashboardIndividualVarianceFilterFragment;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;

/**
 * Shared date-set listener; {@code kind} selects which screen's handler receives the picked date.
 */
public final class DateSetDispatcher implements DatePickerDialog.OnDateSetListener {
  public final int kind;

  public final Object target;

  public DateSetDispatcher(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
    int kind = this.kind;
    Object target = this.target;
    switch (kind) {
      case 0:
        ((AccrualBalancesFragment) target).onDateSet(picker, year, month, dayOfMonth);
        return;
      case 1: {
        // getInstance starts from the current moment, so only the date fields are replaced and the
        // hour and minute keep today's values. The month stays zero-based as the picker reports
        // it, so 0 is January.
        Calendar newDate = Calendar.getInstance();
        newDate.set(Calendar.YEAR, year);
        newDate.set(Calendar.MONTH, month);
        newDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        ((Function1) target).invoke(newDate);
        return;
      }
      // Every kind other than 0 and 1 ends up here, negative values included.
      default:
        DashboardIndividualVarianceFilterFragment.onDatePicked((DashboardIndividualVarianceFilterFragment) target,
            picker, year, month, dayOfMonth);
        return;
    }
  }
}
