/*
 * Sets the data manager field of a DashboardIndividualVarianceLineChartView. injectMembers takes a
 * value from the provider captured at construction and passes it to the static setter, which
 * assigns the field directly.
 */
package com.zalnevan.fragments.dashboardIndividualVariance;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.ixtetia.datacache.DataManager;

public final class DashboardIndividualVarianceLineChartView_MembersInjector implements MembersInjector<DashboardIndividualVarianceLineChartView> {
    private final Provider<DataManager> dataManagerProvider;

    public DashboardIndividualVarianceLineChartView_MembersInjector(Provider<DataManager> provider) {
        this.dataManagerProvider = provider;
    }

    public static MembersInjector<DashboardIndividualVarianceLineChartView> create(Provider<DataManager> provider) {
        return new DashboardIndividualVarianceLineChartView_MembersInjector(provider);
    }

    public static void injectDataManager(DashboardIndividualVarianceLineChartView dashboardIndividualVarianceLineChartView, DataManager dataManager) {
        dashboardIndividualVarianceLineChartView.dataManager = dataManager;
    }

    @Override
    public void injectMembers(DashboardIndividualVarianceLineChartView dashboardIndividualVarianceLineChartView) {
        // The provider is queried on every injection, so injecting the same view twice may assign
        // a different data manager if the provider hands out new objects.
        injectDataManager(dashboardIndividualVarianceLineChartView, this.dataManagerProvider.get());
    }
}
