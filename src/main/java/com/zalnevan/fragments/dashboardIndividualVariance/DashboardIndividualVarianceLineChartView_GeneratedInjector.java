/*
 * Declares the call that fills the injected fields of a DashboardIndividualVarianceLineChartView.
 */
package com.zalnevan.fragments.dashboardIndividualVariance;

public interface DashboardIndividualVarianceLineChartView_GeneratedInjector {
    void injectDashboardIndividualVarianceLineChartView(DashboardIndividualVarianceLineChartView dashboardIndividualVarianceLineChartView);
}
