/*
 * Supplies DashboardIndividualVarianceFilterRepository objects built from preferences. get reads
 * the preferences provider and hands the value to newInstance, which calls the repository
 * constructor. create wraps a provider in a new factory.
 */
package com.zalnevan.fragments.dashboardIndividualVariance;

import javax.inject.Provider;

import com.ixtetia.datacache.IPreference;

public final class DashboardIndividualVarianceFilterRepository_Factory implements Provider<DashboardIndividualVarianceFilterRepository> {
    private final Provider<IPreference> preferencesProvider;

    public DashboardIndividualVarianceFilterRepository_Factory(Provider<IPreference> provider) {
        this.preferencesProvider = provider;
    }

    public static DashboardIndividualVarianceFilterRepository_Factory create(Provider<IPreference> provider) {
        return new DashboardIndividualVarianceFilterRepository_Factory(provider);
    }

    public static DashboardIndividualVarianceFilterRepository newInstance(IPreference iPreference) {
        return new DashboardIndividualVarianceFilterRepository(iPreference);
    }

    @Override
    public DashboardIndividualVarianceFilterRepository get() {
        // A fresh repository is built on each call; only the preferences object may be shared,
        // depending on its provider.
        return newInstance(this.preferencesProvider.get());
    }
}
