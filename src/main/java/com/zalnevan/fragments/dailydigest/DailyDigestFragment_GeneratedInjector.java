/*
 * Declares the single injection entry point that takes a DailyDigestFragment.
 */
package com.zalnevan.fragments.dailydigest;

public interface DailyDigestFragment_GeneratedInjector {
  void injectDailyDigestFragment(DailyDigestFragment dailyDigestFragment);
}
