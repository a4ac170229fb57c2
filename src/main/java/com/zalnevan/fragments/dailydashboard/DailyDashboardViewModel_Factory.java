/*
 * Builds DailyDashboardViewModel instances for Dagger from a scheduler provider and a web-service
 * provider. create only wraps the providers without resolving them. get pulls one value from each
 * provider per call and hands both to newInstance, which calls the constructor directly.
 */
package com.zalnevan.fragments.dailydashboard;

import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.networking.WebService;

import javax.inject.Provider;

public final class DailyDashboardViewModel_Factory implements Provider<DailyDashboardViewModel> {
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<WebService> webServiceProvider;

  public DailyDashboardViewModel_Factory(Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<WebService> webServiceProvider) {
    this.schedulerProvider = schedulerProvider;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public DailyDashboardViewModel get() {
    // Nothing is cached, so each call yields a new view model; the scheduler is fetched before the
    // web service.
    return newInstance(schedulerProvider.get(), webServiceProvider.get());
  }

  public static DailyDashboardViewModel_Factory create(
      Provider<BaseSchedulerProvider> schedulerProvider, Provider<WebService> webServiceProvider) {
    return new DailyDashboardViewModel_Factory(schedulerProvider, webServiceProvider);
  }

  public static DailyDashboardViewModel newInstance(BaseSchedulerProvider schedulerProvider,
      WebService webService) {
    return new DailyDashboardViewModel(schedulerProvider, webService);
  }
}
