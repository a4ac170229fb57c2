/*
 * Produces AnnouncementNavigationRepository objects from an announcement handler and a preferences
 * helper, each taken from its own provider. The instance form serves the injection graph through
 * get, while the static newInstance lets code that already holds both objects build a repository
 * directly.
 */
package com.zalnevan.fragments.announcements.navigation;

import com.zalnevan.fragments.utils.AnnouncementHandler;
import com.zalnevan.fragments.utils.PreferencesHelper;

import javax.inject.Provider;

public final class AnnouncementNavigationRepository_Factory implements Provider {
    private final Provider<AnnouncementHandler> announcementHandlerProvider;

    private final Provider<PreferencesHelper> preferencesHelperProvider;

    public AnnouncementNavigationRepository_Factory(
            Provider<AnnouncementHandler> announcementHandlerProvider,
            Provider<PreferencesHelper> preferencesHelperProvider) {
        this.announcementHandlerProvider = announcementHandlerProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    @Override
    public AnnouncementNavigationRepository get() {
        // The handler is fetched first, then the preferences; a new repository results on every
        // call, with no caching here.
        return newInstance(announcementHandlerProvider.get(), preferencesHelperProvider.get());
    }

    public static AnnouncementNavigationRepository_Factory create(
            Provider<AnnouncementHandler> announcementHandlerProvider,
            Provider<PreferencesHelper> preferencesHelperProvider) {
        return new AnnouncementNavigationRepository_Factory(announcementHandlerProvider, preferencesHelperProvider);
    }

    public static AnnouncementNavigationRepository newInstance(AnnouncementHandler announcementHandler,
                                                               PreferencesHelper preferencesHelper) {
        // Arguments go to the repository constructor in the same order that newInstance declares
        // them.
        return new AnnouncementNavigationRepository(announcementHandler, preferencesHelper);
    }
}
