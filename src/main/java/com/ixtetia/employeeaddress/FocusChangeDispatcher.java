/*
 * Forwards focus changes to either the address fragment's or the employee picker's search-focus
 * handler, chosen by an integer fixed at construction: 0 means the fragment and any other value
 * the picker, and the target must be of the chosen type or the cast fails.
 */
package com.ixtetia.employeeaddress;

import android.view.View;

import com.zalnevan.fragments.employeepicker.EmployeePickerView;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
  public final int dispatchType;

  public final GeneratedComponentManagerHolder target;

  public FocusChangeDispatcher(GeneratedComponentManagerHolder target, int dispatchType) {
    this.dispatchType = dispatchType;
    this.target = target;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    switch(this.dispatchType) {
      case 0: {
        EmployeeAddressFragment.onSearchFocusChange(((EmployeeAddressFragment) this.target), view, hasFocus);
        return;
      }
      default: {
        EmployeePickerView.onSearchFocusChange(((EmployeePickerView) this.target), view, hasFocus);
        return;
      }
    }
  }
}
