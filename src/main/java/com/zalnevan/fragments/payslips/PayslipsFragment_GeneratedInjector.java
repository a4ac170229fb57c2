/*
 * Declares the one method through which a PayslipsFragment receives its injected members.
 */
package com.zalnevan.fragments.payslips;

public interface PayslipsFragment_GeneratedInjector {
  void injectPayslipsFragment(PayslipsFragment payslipsFragment);
}
