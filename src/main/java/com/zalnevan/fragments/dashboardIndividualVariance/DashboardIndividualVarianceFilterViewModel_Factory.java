/*
 * Supplies DashboardIndividualVarianceFilterViewModel objects, each built around a repository
 * taken from a repository provider. get feeds that provider's value into newInstance, while create
 * and newInstance let other code build either the factory or a view model directly.
 */
package com.zalnevan.fragments.dashboardIndividualVariance;

import javax.inject.Provider;

public final class DashboardIndividualVarianceFilterViewModel_Factory implements Provider<DashboardIndividualVarianceFilterViewModel> {
    private final Provider<DashboardIndividualVarianceFilterRepository> repositoryProvider;

    public DashboardIndividualVarianceFilterViewModel_Factory(Provider<DashboardIndividualVarianceFilterRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static DashboardIndividualVarianceFilterViewModel_Factory create(Provider<DashboardIndividualVarianceFilterRepository> provider) {
        return new DashboardIndividualVarianceFilterViewModel_Factory(provider);
    }

    public static DashboardIndividualVarianceFilterViewModel newInstance(DashboardIndividualVarianceFilterRepository dashboardIndividualVarianceFilterRepository) {
        return new DashboardIndividualVarianceFilterViewModel(dashboardIndividualVarianceFilterRepository);
    }

    @Override
    public DashboardIndividualVarianceFilterViewModel get() {
        // Each call yields a new view model; whether two view models share a repository depends on
        // the repository provider passed in.
        return newInstance(this.repositoryProvider.get());
    }
}
