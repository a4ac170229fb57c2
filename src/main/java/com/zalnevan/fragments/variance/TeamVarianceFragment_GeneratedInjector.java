/*
 * Declares the single entry point that injects a TeamVarianceFragment's dependencies.
 */
package com.zalnevan.fragments.variance;

public interface TeamVarianceFragment_GeneratedInjector {
  void injectTeamVarianceFragment(TeamVarianceFragment teamVarianceFragment);
}
