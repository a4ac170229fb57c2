package com.zalnevan.fragments.announcements.popup;

import com.ixtetia.datacache.IPreference;
import com.ixtetia.logging.EventLogger;
import com.zalnevan.fragments.utils.AnnouncementHandler;
import com.zalnevan.fragments.utils.PreferencesHelper;

/**
 * Each get() builds a new repository. Providers are read in constructor parameter order, so any
 * reordering must also be made in newInstance.
 */
public final class AnnouncementPopupRepository_Factory implements qc.a_2 {
  private final qc.a_2<PreferencesHelper> preferencesHelperProvider;

  private final qc.a_2<IPreference> preferencesProvider;

  private final qc.a_2<AnnouncementHandler> announcementHandlerProvider;

  private final qc.a_2<EventLogger> loggerProvider;

  public AnnouncementPopupRepository_Factory(qc.a_2<PreferencesHelper> preferencesHelperProvider,
      qc.a_2<IPreference> preferencesProvider,
      qc.a_2<AnnouncementHandler> announcementHandlerProvider,
      qc.a_2<EventLogger> loggerProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.announcementHandlerProvider = announcementHandlerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AnnouncementPopupRepository get() {
    // Dependencies are resolved from the providers on each call, so any scoping comes from the
    // providers rather than from this factory.
    return newInstance(preferencesHelperProvider.get(), preferencesProvider.get(), announcementHandlerProvider.get(), loggerProvider.get());
  }

  public static AnnouncementPopupRepository_Factory create(
      qc.a_2<PreferencesHelper> preferencesHelperProvider,
      qc.a_2<IPreference> preferencesProvider,
      qc.a_2<AnnouncementHandler> announcementHandlerProvider,
      qc.a_2<EventLogger> loggerProvider) {
    return new AnnouncementPopupRepository_Factory(preferencesHelperProvider, preferencesProvider, announcementHandlerProvider, loggerProvider);
  }

  /**
   * This constructs the repository directly from ready dependencies and bypasses every provider.
   */
  public static AnnouncementPopupRepository newInstance(PreferencesHelper preferencesHelper,
      IPreference preferences, AnnouncementHandler announcementHandler, EventLogger logger) {
    return new AnnouncementPopupRepository(preferencesHelper, preferences, announcementHandler, logger);
  }
}
