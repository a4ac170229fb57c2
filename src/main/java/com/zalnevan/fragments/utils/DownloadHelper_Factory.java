/*
 * Creates DownloadHelper objects for Dagger from a data manager provider and a build-config
 * provider. get() resolves both providers and calls newInstance(), which passes the values to the
 * helper's constructor in that order, so each call builds a new helper.
 */
package com.zalnevan.fragments.utils;

import com.ixtetia.datacache.DataManager;
import com.zalnevan.fragments.di.IBuildConfig;

import javax.inject.Provider;

public final class DownloadHelper_Factory implements Provider<DownloadHelper> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<IBuildConfig> buildConfigProvider;

  public DownloadHelper_Factory(Provider<DataManager> dataManagerProvider,
      Provider<IBuildConfig> buildConfigProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  public static DownloadHelper_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<IBuildConfig> buildConfigProvider) {
    return new DownloadHelper_Factory(dataManagerProvider, buildConfigProvider);
  }

  /**
   * Builds a helper directly when both values are already at hand, with no providers involved.
   */
  public static DownloadHelper newInstance(DataManager dataManager, IBuildConfig buildConfig) {
    return new DownloadHelper(dataManager, buildConfig);
  }

  @Override
  public DownloadHelper get() {
    return newInstance(dataManagerProvider.get(), buildConfigProvider.get());
  }
}
