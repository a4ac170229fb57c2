/*
 * Builds DashboardRepositoryImpl objects from a data manager, preferences and a web service. get
 * asks each provider for a value and passes the three values to newInstance, which calls the
 * constructor directly.
 */
package com.zalnevan.fragments.dashboard;

import javax.inject.Provider;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.datacache.IPreference;
import com.ixtetia.networking.WebService;

public final class DashboardRepositoryImpl_Factory implements Provider<DashboardRepositoryImpl> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<IPreference> prefsProvider;
    private final Provider<WebService> webServiceProvider;

    public DashboardRepositoryImpl_Factory(Provider<DataManager> provider, Provider<IPreference> provider2, Provider<WebService> provider3) {
        this.dataManagerProvider = provider;
        this.prefsProvider = provider2;
        this.webServiceProvider = provider3;
    }

    public static DashboardRepositoryImpl_Factory create(Provider<DataManager> provider, Provider<IPreference> provider2, Provider<WebService> provider3) {
        return new DashboardRepositoryImpl_Factory(provider, provider2, provider3);
    }

    /**
     * Lets callers that already hold the three dependencies build a repository without going
     * through providers.
     */
    public static DashboardRepositoryImpl newInstance(DataManager dataManager, IPreference iPreference, WebService webService) {
        return new DashboardRepositoryImpl(dataManager, iPreference, webService);
    }

    @Override
    public DashboardRepositoryImpl get() {
        // Every call constructs a new repository, reading the providers in data manager,
        // preferences, web service order.
        return newInstance(this.dataManagerProvider.get(), this.prefsProvider.get(), this.webServiceProvider.get());
    }
}
