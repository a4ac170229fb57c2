/*
 * Declares the single hook a component implements to inject an EmployeeInfoContactDetailFragment's
 * members.
 */
package com.zalnevan.fragments.employeeinfo.views;

public interface EmployeeInfoContactDetailFragment_GeneratedInjector {
  void injectEmployeeInfoContactDetailFragment(EmployeeInfoContactDetailFragment employeeInfoContactDetailFragment);
}
