/*
 * Fills six fields of a DashboardFragment from Dagger providers. The providers are captured once
 * at construction, either directly or through create. injectMembers pulls one value from each
 * provider and hands it to a static setter that assigns the matching fragment field. The static
 * setters can also be called on their own to set a single field without going through the
 * providers.
 */
package com.zalnevan.fragments.dashboard;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.datacache.IPreference;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.networking.WebService;
import com.zalnevan.fragments.utils.AnnouncementHandler;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
    private final Provider<AnnouncementHandler> announcementHandlerProvider;
    private final Provider<BaseSchedulerProvider> baseSchedulerProvider;
    private final Provider<DashboardRepository> dashboardRepositoryImplProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<IPreference> preferencesProvider;
    private final Provider<WebService> webServiceProvider;

    /**
     * Parameters arrive in the order preferences, data manager, repository, announcement handler,
     * scheduler, web service, which differs from the field declaration order. Because every
     * provider has a different type argument, passing two of them in swapped positions fails to
     * compile.
     */
    public DashboardFragment_MembersInjector(Provider<IPreference> provider, Provider<DataManager> provider2, Provider<DashboardRepository> provider3, Provider<AnnouncementHandler> provider4, Provider<BaseSchedulerProvider> provider5, Provider<WebService> provider6) {
        this.preferencesProvider = provider;
        this.dataManagerProvider = provider2;
        this.dashboardRepositoryImplProvider = provider3;
        this.announcementHandlerProvider = provider4;
        this.baseSchedulerProvider = provider5;
        this.webServiceProvider = provider6;
    }

    public static MembersInjector<DashboardFragment> create(Provider<IPreference> provider, Provider<DataManager> provider2, Provider<DashboardRepository> provider3, Provider<AnnouncementHandler> provider4, Provider<BaseSchedulerProvider> provider5, Provider<WebService> provider6) {
        return new DashboardFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Each static setter writes straight into a DashboardFragment field, so those fields must be
     * visible within this package. Nothing is checked, so a null argument simply leaves the field
     * null.
     */
    public static void injectAnnouncementHandler(DashboardFragment dashboardFragment, AnnouncementHandler announcementHandler) {
        dashboardFragment.announcementHandler = announcementHandler;
    }

    public static void injectBaseSchedulerProvider(DashboardFragment dashboardFragment, BaseSchedulerProvider baseSchedulerProvider) {
        dashboardFragment.baseSchedulerProvider = baseSchedulerProvider;
    }

    public static void injectDashboardRepositoryImpl(DashboardFragment dashboardFragment, DashboardRepository dashboardRepository) {
        dashboardFragment.dashboardRepositoryImpl = dashboardRepository;
    }

    public static void injectDataManager(DashboardFragment dashboardFragment, DataManager dataManager) {
        dashboardFragment.dataManager = dataManager;
    }

    public static void injectPreferences(DashboardFragment dashboardFragment, IPreference iPreference) {
        dashboardFragment.preferences = iPreference;
    }

    public static void injectWebService(DashboardFragment dashboardFragment, WebService webService) {
        dashboardFragment.webService = webService;
    }

    @Override
    public void injectMembers(DashboardFragment dashboardFragment) {
        // Calls get on every provider each time a fragment is injected, in the constructor's
        // parameter order. Whether that yields a new object or a shared one is up to each
        // provider.
        injectPreferences(dashboardFragment, this.preferencesProvider.get());
        injectDataManager(dashboardFragment, this.dataManagerProvider.get());
        injectDashboardRepositoryImpl(dashboardFragment, this.dashboardRepositoryImplProvider.get());
        injectAnnouncementHandler(dashboardFragment, this.announcementHandlerProvider.get());
        injectBaseSchedulerProvider(dashboardFragment, this.baseSchedulerProvider.get());
        injectWebService(dashboardFragment, this.webServiceProvider.get());
    }
}
