/*
 * Builds AnnouncementService instances for Dagger from a web service, a preferences store and a
 * data manager. The constructor or create() keeps the three providers. get() resolves each
 * provider once per call and hands the results to newInstance(), which passes them to the service
 * constructor in the same order.
 */
package com.zalnevan.fragments.utils;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.datacache.IPreference;
import com.ixtetia.networking.WebService;

import javax.inject.Provider;

public final class AnnouncementService_Factory implements Provider<AnnouncementService> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<IPreference> preferencesProvider;

  private final Provider<DataManager> dataManagerProvider;

  public AnnouncementService_Factory(Provider<WebService> webServiceProvider,
      Provider<IPreference> preferencesProvider, Provider<DataManager> dataManagerProvider) {
    this.webServiceProvider = webServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static AnnouncementService_Factory create(Provider<WebService> webServiceProvider,
      Provider<IPreference> preferencesProvider, Provider<DataManager> dataManagerProvider) {
    return new AnnouncementService_Factory(webServiceProvider, preferencesProvider, dataManagerProvider);
  }

  public static AnnouncementService newInstance(WebService webService, IPreference preferences,
      DataManager dataManager) {
    return new AnnouncementService(webService, preferences, dataManager);
  }

  /**
   * No caching happens here: two get() calls yield two separate services.
   */
  @Override
  public AnnouncementService get() {
    return newInstance(webServiceProvider.get(), preferencesProvider.get(), dataManagerProvider.get());
  }
}
