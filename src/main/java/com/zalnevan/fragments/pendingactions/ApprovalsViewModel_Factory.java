/*
 * Builds ApprovalsViewModel objects from a BaseSchedulerProvider, a DataManager and a WebService.
 * One provider is kept per dependency. get() resolves all three on every call and hands them to
 * newInstance, which calls the constructor, while create() wraps a given set of providers in a new
 * factory.
 */
package com.zalnevan.fragments.pendingactions;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.networking.WebService;

import javax.inject.Provider;

public final class ApprovalsViewModel_Factory implements Provider<ApprovalsViewModel> {
  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<WebService> webServiceProvider;

  public ApprovalsViewModel_Factory(Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DataManager> dataManagerProvider, Provider<WebService> webServiceProvider) {
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public ApprovalsViewModel get() {
    // Order follows the ApprovalsViewModel constructor (scheduler provider, data manager, web
    // service), which differs from ApprovalsModel_Factory, where the data manager comes first.
    return newInstance(baseSchedulerProvider.get(), dataManagerProvider.get(), webServiceProvider.get());
  }

  public static ApprovalsViewModel_Factory create(
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DataManager> dataManagerProvider, Provider<WebService> webServiceProvider) {
    return new ApprovalsViewModel_Factory(baseSchedulerProvider, dataManagerProvider, webServiceProvider);
  }

  public static ApprovalsViewModel newInstance(BaseSchedulerProvider baseSchedulerProvider,
      DataManager dataManager, WebService webService) {
    return new ApprovalsViewModel(baseSchedulerProvider, dataManager, webService);
  }
}
