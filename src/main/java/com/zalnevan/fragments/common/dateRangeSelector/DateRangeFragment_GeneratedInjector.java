/*
 * Declares the single method a Dagger component implements to fill the fields of a
 * DateRangeFragment.
 */
package com.zalnevan.fragments.common.dateRangeSelector;

public interface DateRangeFragment_GeneratedInjector {
  void injectDateRangeFragment(DateRangeFragment dateRangeFragment);
}
