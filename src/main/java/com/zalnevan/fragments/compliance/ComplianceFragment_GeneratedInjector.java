/*
 * Declares the single method a Dagger component implements to fill the fields of a
 * ComplianceFragment.
 */
package com.zalnevan.fragments.compliance;

public interface ComplianceFragment_GeneratedInjector {
  void injectComplianceFragment(ComplianceFragment complianceFragment);
}
