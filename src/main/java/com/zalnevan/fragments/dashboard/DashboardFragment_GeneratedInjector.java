/*
 * Declares the one call that fills a DashboardFragment's injected fields.
 */
package com.zalnevan.fragments.dashboard;

public interface DashboardFragment_GeneratedInjector {
    void injectDashboardFragment(DashboardFragment fragment);
}
