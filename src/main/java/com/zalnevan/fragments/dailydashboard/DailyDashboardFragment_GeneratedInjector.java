/*
 * Declares the single injection entry point that takes a DailyDashboardFragment.
 */
package com.zalnevan.fragments.dailydashboard;

public interface DailyDashboardFragment_GeneratedInjector {
  void injectDailyDashboardFragment(DailyDashboardFragment dailyDashboardFragment);
}
