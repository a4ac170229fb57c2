/*
 * Builds ApprovalsModel objects from a DataManager and a WebService for a Provider-based injection
 * graph. get() reads both providers on every call and passes the results to newInstance in
 * constructor order, data manager first, so a reordered ApprovalsModel constructor needs matching
 * edits here.
 */
package com.zalnevan.fragments.pendingactions;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.networking.WebService;

import javax.inject.Provider;

public final class ApprovalsModel_Factory implements Provider<ApprovalsModel> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<WebService> webServiceProvider;

  public ApprovalsModel_Factory(Provider<DataManager> dataManagerProvider,
      Provider<WebService> webServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public ApprovalsModel get() {
    return newInstance(dataManagerProvider.get(), webServiceProvider.get());
  }

  public static ApprovalsModel_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<WebService> webServiceProvider) {
    return new ApprovalsModel_Factory(dataManagerProvider, webServiceProvider);
  }

  /**
   * Static path for callers that already hold both dependencies.
   */
  public static ApprovalsModel newInstance(DataManager dataManager, WebService webService) {
    return new ApprovalsModel(dataManager, webService);
  }
}
