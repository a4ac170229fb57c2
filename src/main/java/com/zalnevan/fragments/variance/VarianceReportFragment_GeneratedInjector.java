/*
 * Declares the one method that injects a VarianceReportFragment's dependencies.
 */
package com.zalnevan.fragments.variance;

public interface VarianceReportFragment_GeneratedInjector {
  void injectVarianceReportFragment(VarianceReportFragment varianceReportFragment);
}
