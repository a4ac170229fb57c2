package com.zalnevan.fragments.pendingactions;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.networking.WebService;

import qc.a_2;

/**
 * Arguments go as dataManager, then webService. Each get() reads both providers and returns a new
 * ApprovalsModel.
 */
public final class ApprovalsModel_Factory implements a_2<ApprovalsModel> {
  private final a_2<DataManager> dataManagerProvider;

  private final a_2<WebService> webServiceProvider;

  public ApprovalsModel_Factory(a_2<DataManager> dataManagerProvider,
      a_2<WebService> webServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public ApprovalsModel get() {
    return newInstance(dataManagerProvider.get(), webServiceProvider.get());
  }

  public static ApprovalsModel_Factory create(a_2<DataManager> dataManagerProvider,
      a_2<WebService> webServiceProvider) {
    return new ApprovalsModel_Factory(dataManagerProvider, webServiceProvider);
  }

  public static ApprovalsModel newInstance(DataManager dataManager, WebService webService) {
    return new ApprovalsModel(dataManager, webService);
  }
}
