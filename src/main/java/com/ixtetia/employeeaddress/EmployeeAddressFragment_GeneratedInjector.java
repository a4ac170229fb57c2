/*
 * Declares the single method through which an EmployeeAddressFragment receives its injected
 * members.
 */
package com.ixtetia.employeeaddress;

public interface EmployeeAddressFragment_GeneratedInjector {
  void injectEmployeeAddressFragment(EmployeeAddressFragment employeeAddressFragment);
}
