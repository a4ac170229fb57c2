package com.zalnevan.fragments.utils;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;
import com.zalnevan.fragments.di.IBuildConfig;

import qc.a_2;

/**
 * Builds a new DownloadService on every get(), reading all four sources once per call.
 */
public final class DownloadService_Factory implements a_2<DownloadService> {
  private final qc.a_2<BaseSchedulerProvider> baseSchedulerProvider;

  /**
   * The object from this source is passed through untouched as the second constructor argument.
   */
  private final qc.a_2<eb.b_2> rxFetchProvider;

  private final qc.a_2<DataManager> dataManagerProvider;

  private final qc.a_2<IBuildConfig> buildConfigProvider;

  public DownloadService_Factory(qc.a_2<BaseSchedulerProvider> baseSchedulerProvider,
      qc.a_2<eb.b_2> rxFetchProvider, qc.a_2<DataManager> dataManagerProvider,
      qc.a_2<IBuildConfig> buildConfigProvider) {
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.rxFetchProvider = rxFetchProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  public static DownloadService_Factory create(
      qc.a_2<BaseSchedulerProvider> baseSchedulerProvider, qc.a_2<eb.b_2> rxFetchProvider,
      qc.a_2<DataManager> dataManagerProvider, qc.a_2<IBuildConfig> buildConfigProvider) {
    return new DownloadService_Factory(baseSchedulerProvider, rxFetchProvider, dataManagerProvider, buildConfigProvider);
  }

  /**
   * Argument order must stay scheduler, fetch object, data manager, build config, matching the
   * DownloadService constructor it calls.
   */
  public static DownloadService newInstance(BaseSchedulerProvider baseSchedulerProvider,
      eb.b_2 rxFetch, DataManager dataManager, IBuildConfig buildConfig) {
    return new DownloadService(baseSchedulerProvider, rxFetch, dataManager, buildConfig);
  }

  @Override
  public DownloadService get() {
    return newInstance(baseSchedulerProvider.get(), rxFetchProvider.get(), dataManagerProvider.get(), buildConfigProvider.get());
  }
}
