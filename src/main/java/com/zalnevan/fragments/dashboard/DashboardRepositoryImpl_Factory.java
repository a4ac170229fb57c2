package com.zalnevan.fragments.dashboard;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.datacache.IPreference;
import com.ixtetia.networking.WebService;

import qc.a_2;

/**
 * Builds a new DashboardRepositoryImpl on every get() and keeps no instance between calls.
 */
public final class DashboardRepositoryImpl_Factory implements a_2<DashboardRepositoryImpl> {
    private final a_2<DataManager> dataManagerProvider;
    private final a_2<IPreference> prefsProvider;
    private final a_2<WebService> webServiceProvider;

    public DashboardRepositoryImpl_Factory(a_2<DataManager> provider, a_2<IPreference> provider2, a_2<WebService> provider3) {
        this.dataManagerProvider = provider;
        this.prefsProvider = provider2;
        this.webServiceProvider = provider3;
    }

    public static DashboardRepositoryImpl_Factory create(a_2<DataManager> provider, a_2<IPreference> provider2, a_2<WebService> provider3) {
        return new DashboardRepositoryImpl_Factory(provider, provider2, provider3);
    }

    /**
     * Builds a repository from values the caller already holds, without touching the stored
     * sources.
     */
    public static DashboardRepositoryImpl newInstance(DataManager dataManager, IPreference iPreference, WebService webService) {
        return new DashboardRepositoryImpl(dataManager, iPreference, webService);
    }

    @Override
    public DashboardRepositoryImpl get() {
        // Sources are read in constructor argument order: data manager, then preferences, then web
        // service.
        return newInstance(this.dataManagerProvider.get(), this.prefsProvider.get(), this.webServiceProvider.get());
    }
}
