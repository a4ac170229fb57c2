/*
 * Declares the single entry point through which an AccrualBalancesFragment receives its
 * dependencies.
 */
package com.zalnevan.fragments.accrualbalances;

public interface AccrualBalancesFragment_GeneratedInjector {
  void injectAccrualBalancesFragment(AccrualBalancesFragment accrualBalancesFragment);
}
