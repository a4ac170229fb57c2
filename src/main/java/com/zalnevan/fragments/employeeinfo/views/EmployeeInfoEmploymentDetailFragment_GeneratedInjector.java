/*
 * Declares the hook a component implements to inject an EmployeeInfoEmploymentDetailFragment.
 */
package com.zalnevan.fragments.employeeinfo.views;

public interface EmployeeInfoEmploymentDetailFragment_GeneratedInjector {
  void injectEmployeeInfoEmploymentDetailFragment(EmployeeInfoEmploymentDetailFragment employeeInfoEmploymentDetailFragment);
}
