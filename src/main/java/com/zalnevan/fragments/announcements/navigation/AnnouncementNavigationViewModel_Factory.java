/*
 * Builds AnnouncementNavigationViewModel from a navigation repository, a DataManager and a
 * scheduler provider. Three providers are stored at construction; get draws one value from each
 * and forwards them to newInstance, which calls the view model constructor.
 */
package com.zalnevan.fragments.announcements.navigation;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;

import javax.inject.Provider;

public final class AnnouncementNavigationViewModel_Factory implements Provider {
    private final Provider<AnnouncementNavigationRepository> repositoryProvider;

    private final Provider<DataManager> dataManagerProvider;

    /**
     * The field is called schedulerProvider, but newInstance's parameter is baseSchedulerProvider;
     * both refer to the same dependency.
     */
    private final Provider<BaseSchedulerProvider> schedulerProvider;

    public AnnouncementNavigationViewModel_Factory(
            Provider<AnnouncementNavigationRepository> repositoryProvider,
            Provider<DataManager> dataManagerProvider, Provider<BaseSchedulerProvider> schedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public AnnouncementNavigationViewModel get() {
        // Repository, data manager and scheduler provider are pulled in that order, each from its
        // own provider on every call, so each get returns a new view model.
        return newInstance(repositoryProvider.get(), dataManagerProvider.get(), schedulerProvider.get());
    }

    public static AnnouncementNavigationViewModel_Factory create(
            Provider<AnnouncementNavigationRepository> repositoryProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<BaseSchedulerProvider> schedulerProvider) {
        return new AnnouncementNavigationViewModel_Factory(repositoryProvider, dataManagerProvider, schedulerProvider);
    }

    public static AnnouncementNavigationViewModel newInstance(AnnouncementNavigationRepository repository,
                                                              DataManager dataManager, BaseSchedulerProvider baseSchedulerProvider) {
        return new AnnouncementNavigationViewModel(repository, dataManager, baseSchedulerProvider);
    }
}
