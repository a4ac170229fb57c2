/*
 * Builds DraftApprovalsRepository instances for dependency injection. get pulls a WebService and a
 * DataManager from the two stored providers and hands them to newInstance, which calls the
 * constructor. create is the static way to build the factory, and newInstance also accepts
 * dependencies supplied directly.
 */
package com.zalnevan.fragments.pendingactions.pages.drafttimesheets;

import javax.inject.Provider;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.networking.WebService;

public final class DraftApprovalsRepository_Factory implements Provider {
  private final Provider<WebService> webServiceProvider;

  private final Provider<DataManager> dataManagerProvider;

  public DraftApprovalsRepository_Factory(Provider<WebService> webServiceProvider,
      Provider<DataManager> dataManagerProvider) {
    this.webServiceProvider = webServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DraftApprovalsRepository get() {
    // Each call asks both providers again and returns a new repository.
    return newInstance(webServiceProvider.get(), dataManagerProvider.get());
  }

  public static DraftApprovalsRepository_Factory create(Provider<WebService> webServiceProvider,
      Provider<DataManager> dataManagerProvider) {
    return new DraftApprovalsRepository_Factory(webServiceProvider, dataManagerProvider);
  }

  public static DraftApprovalsRepository newInstance(WebService webService,
      DataManager dataManager) {
    return new DraftApprovalsRepository(webService, dataManager);
  }
}
