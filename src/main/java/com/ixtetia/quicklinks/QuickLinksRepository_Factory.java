/*
 * Builds QuickLinksRepository instances for dependency injection from six providers: preferences,
 * data manager, user settings mapper, quick links helper, web service and scheduler provider.
 * get() asks each provider for a value and passes them to newInstance, which calls the repository
 * constructor. create wraps the providers; newInstance builds a repository from values already in
 * hand.
 */
package com.ixtetia.quicklinks;

import javax.inject.Provider;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.datacache.IPreference;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.networking.WebService;
import com.ixtetia.quicklinks.helpers.QuickLinksHelper;
import com.ixtetia.quicklinks.helpers.UserSettingsMapper;

public final class QuickLinksRepository_Factory implements Provider {
    private final Provider<BaseSchedulerProvider> baseSchedulerProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<QuickLinksHelper> quickLinksHelperProvider;
    private final Provider<IPreference> preferencesProvider;
    private final Provider<UserSettingsMapper> userSettingsMapperProvider;
    private final Provider<WebService> webServiceProvider;

    /**
     * The parameters come in the repository's constructor order, which is the order get() passes
     * their values on; field declaration order differs.
     */
    public QuickLinksRepository_Factory(Provider<IPreference> provider, Provider<DataManager> provider2, Provider<UserSettingsMapper> provider3, Provider<QuickLinksHelper> provider4, Provider<WebService> provider5, Provider<BaseSchedulerProvider> provider6) {
        this.preferencesProvider = provider;
        this.dataManagerProvider = provider2;
        this.userSettingsMapperProvider = provider3;
        this.quickLinksHelperProvider = provider4;
        this.webServiceProvider = provider5;
        this.baseSchedulerProvider = provider6;
    }

    @Override
    public QuickLinksRepository get() {
        // Each call asks all six providers again and returns a new repository, so this factory
        // adds no caching of its own.
        return newInstance(this.preferencesProvider.get(), this.dataManagerProvider.get(), this.userSettingsMapperProvider.get(), this.quickLinksHelperProvider.get(), this.webServiceProvider.get(), this.baseSchedulerProvider.get());
    }

    /**
     * Equivalent to calling the constructor; it only wraps the six providers.
     */
    public static QuickLinksRepository_Factory create(Provider<IPreference> provider, Provider<DataManager> provider2, Provider<UserSettingsMapper> provider3, Provider<QuickLinksHelper> provider4, Provider<WebService> provider5, Provider<BaseSchedulerProvider> provider6) {
        return new QuickLinksRepository_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Builds a repository straight from ready values, skipping the providers.
     */
    public static QuickLinksRepository newInstance(IPreference iPreference, DataManager dataManager, UserSettingsMapper userSettingsMapper, QuickLinksHelper quickLinksHelper, WebService webService, BaseSchedulerProvider baseSchedulerProvider) {
        return new QuickLinksRepository(iPreference, dataManager, userSettingsMapper, quickLinksHelper, webService, baseSchedulerProvider);
    }
}
