/*
 * Creates DailyDigestViewModel instances from three providers: scheduler, web service and data
 * manager. create only stores the providers. Each get call resolves all three in that order and
 * passes them to newInstance, which invokes the constructor directly. Nothing is cached, so every
 * get returns a new view model.
 */
package com.zalnevan.fragments.dailydigest;

import javax.inject.Provider;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.networking.WebService;

public final class DailyDigestViewModel_Factory implements Provider<DailyDigestViewModel> {
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<DataManager> dataManagerProvider;

  public DailyDigestViewModel_Factory(Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<WebService> webServiceProvider, Provider<DataManager> dataManagerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.webServiceProvider = webServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DailyDigestViewModel get() {
    // Provider order follows the constructor's parameters, and a provider that throws stops the
    // later ones from being asked.
    return newInstance(schedulerProvider.get(), webServiceProvider.get(), dataManagerProvider.get());
  }

  public static DailyDigestViewModel_Factory create(Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<WebService> webServiceProvider, Provider<DataManager> dataManagerProvider) {
    return new DailyDigestViewModel_Factory(schedulerProvider, webServiceProvider, dataManagerProvider);
  }

  public static DailyDigestViewModel newInstance(BaseSchedulerProvider schedulerProvider,
      WebService webService, DataManager dataManager) {
    return new DailyDigestViewModel(schedulerProvider, webService, dataManager);
  }
}
