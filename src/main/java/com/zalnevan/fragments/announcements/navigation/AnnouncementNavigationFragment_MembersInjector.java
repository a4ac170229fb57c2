/*
 * Supplies an AnnouncementNavigationFragment with its DataManager, read from a provider each time
 * injection runs.
 */
package com.zalnevan.fragments.announcements.navigation;

import com.ixtetia.datacache.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnouncementNavigationFragment_MembersInjector implements MembersInjector<AnnouncementNavigationFragment> {
    private final Provider<DataManager> dataManagerProvider;
    public AnnouncementNavigationFragment_MembersInjector(Provider<DataManager> dataManagerProvider
    ) {
        this.dataManagerProvider = dataManagerProvider;
    }
    public static MembersInjector<AnnouncementNavigationFragment> create(
            Provider<DataManager> dataManagerProvider)  {
        return new AnnouncementNavigationFragment_MembersInjector(dataManagerProvider);
    }
    @Override
    public void injectMembers(AnnouncementNavigationFragment instance) {
        // The value comes from the provider at this moment, so whether fragments share one
        // DataManager depends on that provider's binding.
        injectDataManager(instance, dataManagerProvider.get());
    }

    /**
     * Static setter usable without a provider; writes the package-visible field directly.
     */
    public static void injectDataManager(AnnouncementNavigationFragment instance,
                                         DataManager dataManager) {
        instance.dataManager = dataManager;
    }
}
