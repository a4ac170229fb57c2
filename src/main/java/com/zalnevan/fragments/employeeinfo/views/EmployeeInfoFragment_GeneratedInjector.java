/*
 * Declares the hook a component implements to inject an EmployeeInfoFragment.
 */
package com.zalnevan.fragments.employeeinfo.views;

public interface EmployeeInfoFragment_GeneratedInjector {
  void injectEmployeeInfoFragment(EmployeeInfoFragment employeeInfoFragment);
}
