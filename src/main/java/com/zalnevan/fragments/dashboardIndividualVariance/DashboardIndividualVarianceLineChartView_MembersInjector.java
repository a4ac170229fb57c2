package com.zalnevan.fragments.dashboardIndividualVariance;

import com.ixtetia.datacache.DataManager;

/**
 * Sets only dataManager. No other field of the view is touched here.
 */
public final class DashboardIndividualVarianceLineChartView_MembersInjector implements hb.a_2<DashboardIndividualVarianceLineChartView> {
    private final qc.a_2<DataManager> dataManagerProvider;

    public DashboardIndividualVarianceLineChartView_MembersInjector(qc.a_2<DataManager> provider) {
        this.dataManagerProvider = provider;
    }

    public static hb.a_2<DashboardIndividualVarianceLineChartView> create(qc.a_2<DataManager> provider) {
        return new DashboardIndividualVarianceLineChartView_MembersInjector(provider);
    }

    /**
     * Writes the field directly, so the view's dataManager cannot be private.
     */
    public static void injectDataManager(DashboardIndividualVarianceLineChartView dashboardIndividualVarianceLineChartView, DataManager dataManager) {
        dashboardIndividualVarianceLineChartView.dataManager = dataManager;
    }

    @Override
    public void injectMembers(DashboardIndividualVarianceLineChartView dashboardIndividualVarianceLineChartView) {
        injectDataManager(dashboardIndividualVarianceLineChartView, this.dataManagerProvider.get());
    }
}
