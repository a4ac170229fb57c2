package com.zalnevan.fragments.utils;

import com.ixtetia.datacache.DataManager;
import com.zalnevan.fragments.di.IBuildConfig;

import qc.a_2;

/**
 * Builds a new DownloadHelper on every get(), and each call reads both sources again.
 */
public final class DownloadHelper_Factory implements a_2<DownloadHelper> {
  private final qc.a_2<DataManager> dataManagerProvider;

  private final qc.a_2<IBuildConfig> buildConfigProvider;

  public DownloadHelper_Factory(qc.a_2<DataManager> dataManagerProvider,
      qc.a_2<IBuildConfig> buildConfigProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  public static DownloadHelper_Factory create(qc.a_2<DataManager> dataManagerProvider,
      qc.a_2<IBuildConfig> buildConfigProvider) {
    return new DownloadHelper_Factory(dataManagerProvider, buildConfigProvider);
  }

  /**
   * Direct construction path. The data manager comes first, then the build config.
   */
  public static DownloadHelper newInstance(DataManager dataManager, IBuildConfig buildConfig) {
    return new DownloadHelper(dataManager, buildConfig);
  }

  @Override
  public DownloadHelper get() {
    return newInstance(dataManagerProvider.get(), buildConfigProvider.get());
  }
}
