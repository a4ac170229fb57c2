package com.ixtetia.rosterentrydetails;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.networking.WebService;

import javax.inject.Provider;

/**
 * Builds a RosterEntryDetailsRepository from a WebService and a DataManager.
 */
public final class RosterEntryDetailsRepository_Factory implements Provider<RosterEntryDetailsRepository> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<DataManager> dataManagerProvider;

  public RosterEntryDetailsRepository_Factory(Provider<WebService> webServiceProvider,
      Provider<DataManager> dataManagerProvider) {
    this.webServiceProvider = webServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RosterEntryDetailsRepository get() {
    // Calls get() on both Provider fields on every call and returns a new repository each time.
    return newInstance(webServiceProvider.get(), dataManagerProvider.get());
  }

  public static RosterEntryDetailsRepository_Factory create(Provider<WebService> webServiceProvider,
      Provider<DataManager> dataManagerProvider) {
    return new RosterEntryDetailsRepository_Factory(webServiceProvider, dataManagerProvider);
  }

  /**
   * Builds the repository directly from ready-made arguments, with no Provider involved.
   */
  public static RosterEntryDetailsRepository newInstance(WebService webService,
      DataManager dataManager) {
    return new RosterEntryDetailsRepository(webService, dataManager);
  }
}
