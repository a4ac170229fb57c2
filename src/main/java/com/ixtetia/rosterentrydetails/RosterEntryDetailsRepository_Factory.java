package com.ixtetia.rosterentrydetails;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.networking.WebService;

import qc.a_2;

/**
 * Builds a RosterEntryDetailsRepository from a WebService and a DataManager.
 */
public final class RosterEntryDetailsRepository_Factory implements a_2<RosterEntryDetailsRepository> {
  private final a_2<WebService> webServiceProvider;

  private final a_2<DataManager> dataManagerProvider;

  public RosterEntryDetailsRepository_Factory(a_2<WebService> webServiceProvider,
      a_2<DataManager> dataManagerProvider) {
    this.webServiceProvider = webServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RosterEntryDetailsRepository get() {
    // Calls get() on both a_2 fields on every call and returns a new repository each time.
    return newInstance(webServiceProvider.get(), dataManagerProvider.get());
  }

  public static RosterEntryDetailsRepository_Factory create(a_2<WebService> webServiceProvider,
      a_2<DataManager> dataManagerProvider) {
    return new RosterEntryDetailsRepository_Factory(webServiceProvider, dataManagerProvider);
  }

  /**
   * Builds the repository directly from ready-made arguments, with no a_2 involved.
   */
  public static RosterEntryDetailsRepository newInstance(WebService webService,
      DataManager dataManager) {
    return new RosterEntryDetailsRepository(webService, dataManager);
  }
}
