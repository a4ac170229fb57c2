/*
 * Declares the hook a component implements to inject an EmployeePickerView.
 */
package com.zalnevan.fragments.employeepicker;

public interface EmployeePickerView_GeneratedInjector {
  void injectEmployeePickerView(EmployeePickerView employeePickerView);
}
