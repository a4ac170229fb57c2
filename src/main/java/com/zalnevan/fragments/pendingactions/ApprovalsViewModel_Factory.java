package com.zalnevan.fragments.pendingactions;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.networking.WebService;

import qc.a_2;

/**
 * The order here is scheduler, dataManager, webService, which differs from ApprovalsModel_Factory.
 * newInstance must keep ApprovalsViewModel's constructor order.
 */
public final class ApprovalsViewModel_Factory implements a_2<ApprovalsViewModel> {
  private final a_2<BaseSchedulerProvider> baseSchedulerProvider;

  private final a_2<DataManager> dataManagerProvider;

  private final a_2<WebService> webServiceProvider;

  public ApprovalsViewModel_Factory(a_2<BaseSchedulerProvider> baseSchedulerProvider,
      a_2<DataManager> dataManagerProvider, a_2<WebService> webServiceProvider) {
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public ApprovalsViewModel get() {
    return newInstance(baseSchedulerProvider.get(), dataManagerProvider.get(), webServiceProvider.get());
  }

  public static ApprovalsViewModel_Factory create(
      a_2<BaseSchedulerProvider> baseSchedulerProvider,
      a_2<DataManager> dataManagerProvider, a_2<WebService> webServiceProvider) {
    return new ApprovalsViewModel_Factory(baseSchedulerProvider, dataManagerProvider, webServiceProvider);
  }

  public static ApprovalsViewModel newInstance(BaseSchedulerProvider baseSchedulerProvider,
      DataManager dataManager, WebService webService) {
    return new ApprovalsViewModel(baseSchedulerProvider, dataManager, webService);
  }
}
