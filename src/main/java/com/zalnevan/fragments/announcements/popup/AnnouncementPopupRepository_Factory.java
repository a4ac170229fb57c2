/*
 * Builds AnnouncementPopupRepository instances from four providers: a PreferencesHelper, an
 * IPreference, an AnnouncementHandler and an EventLogger. create stores the providers, and get
 * pulls one value from each on every call and passes them to newInstance, which calls the
 * constructor. newInstance can also be called directly when the four dependencies are already in
 * hand, without going through the providers.
 */
package com.zalnevan.fragments.announcements.popup;

import javax.inject.Provider;
import com.ixtetia.datacache.IPreference;
import com.ixtetia.logging.EventLogger;
import com.zalnevan.fragments.utils.AnnouncementHandler;
import com.zalnevan.fragments.utils.PreferencesHelper;

public final class AnnouncementPopupRepository_Factory implements Provider {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<IPreference> preferencesProvider;

  private final Provider<AnnouncementHandler> announcementHandlerProvider;

  private final Provider<EventLogger> loggerProvider;

  public AnnouncementPopupRepository_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<IPreference> preferencesProvider,
      Provider<AnnouncementHandler> announcementHandlerProvider,
      Provider<EventLogger> loggerProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.announcementHandlerProvider = announcementHandlerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AnnouncementPopupRepository get() {
    // Each call to get makes one lookup per dependency, so whether two repositories share a
    // dependency depends on how that provider is scoped.
    return newInstance(preferencesHelperProvider.get(), preferencesProvider.get(), announcementHandlerProvider.get(), loggerProvider.get());
  }

  public static AnnouncementPopupRepository_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<IPreference> preferencesProvider,
      Provider<AnnouncementHandler> announcementHandlerProvider,
      Provider<EventLogger> loggerProvider) {
    return new AnnouncementPopupRepository_Factory(preferencesHelperProvider, preferencesProvider, announcementHandlerProvider, loggerProvider);
  }

  /**
   * Arguments are passed by position, so their order must match the repository constructor.
   */
  public static AnnouncementPopupRepository newInstance(PreferencesHelper preferencesHelper,
      IPreference preferences, AnnouncementHandler announcementHandler, EventLogger logger) {
    return new AnnouncementPopupRepository(preferencesHelper, preferences, announcementHandler, logger);
  }
}
