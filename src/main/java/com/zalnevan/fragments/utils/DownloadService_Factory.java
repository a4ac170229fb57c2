/*
 * Creates DownloadService objects for Dagger from four providers: a scheduler source, an RxFetch
 * download client, a data manager and a build-config object. The constructor or create() stores
 * the providers. Each get() resolves all four and passes them through newInstance() to the service
 * constructor, so every call builds a new service.
 */
package com.zalnevan.fragments.utils;

import com.ixtetia.datacache.DataManager;
import com.tonyodev.fetch2rx.RxFetch;
import com.ixtetia.models.BaseSchedulerProvider;
import com.zalnevan.fragments.di.IBuildConfig;

import javax.inject.Provider;

public final class DownloadService_Factory implements Provider<DownloadService> {
  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  /**
   * RxFetch comes from the fetch2rx library. Whether services share one client depends on how this
   * provider is scoped.
   */
  private final Provider<RxFetch> rxFetchProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<IBuildConfig> buildConfigProvider;

  public DownloadService_Factory(Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<RxFetch> rxFetchProvider, Provider<DataManager> dataManagerProvider,
      Provider<IBuildConfig> buildConfigProvider) {
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.rxFetchProvider = rxFetchProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  public static DownloadService_Factory create(
      Provider<BaseSchedulerProvider> baseSchedulerProvider, Provider<RxFetch> rxFetchProvider,
      Provider<DataManager> dataManagerProvider, Provider<IBuildConfig> buildConfigProvider) {
    return new DownloadService_Factory(baseSchedulerProvider, rxFetchProvider, dataManagerProvider, buildConfigProvider);
  }

  public static DownloadService newInstance(BaseSchedulerProvider baseSchedulerProvider,
      RxFetch rxFetch, DataManager dataManager, IBuildConfig buildConfig) {
    return new DownloadService(baseSchedulerProvider, rxFetch, dataManager, buildConfig);
  }

  @Override
  public DownloadService get() {
    return newInstance(baseSchedulerProvider.get(), rxFetchProvider.get(), dataManagerProvider.get(), buildConfigProvider.get());
  }
}
