/*
 * Fills a ChangeDutiesFragment's dataManager and baseSchedulerProvider fields from two Providers
 * that are held since construction. injectMembers reads each Provider once per call. The static
 * inject methods let a caller set either field with a value it already has.
 */
package com.ixtetia.timeclock;

import javax.inject.Provider;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;

import dagger.MembersInjector;

public final class ChangeDutiesFragment_MembersInjector implements MembersInjector<ChangeDutiesFragment> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public ChangeDutiesFragment_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProviderProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.baseSchedulerProvider = baseSchedulerProviderProvider;
  }

  public static MembersInjector<ChangeDutiesFragment> create(
      Provider<DataManager> dataManagerProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProviderProvider) {
    return new ChangeDutiesFragment_MembersInjector(dataManagerProvider, baseSchedulerProviderProvider);
  }

  @Override
  public void injectMembers(ChangeDutiesFragment instance) {
    // DataManager is set before BaseSchedulerProvider. get() runs on every injection, so whether
    // instances are shared is up to each Provider.
    injectDataManager(instance, dataManagerProvider.get());
    injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
  }

  public static void injectDataManager(ChangeDutiesFragment instance, DataManager dataManager) {
    // This is a direct field write, so the field must stay accessible from this package.
    instance.dataManager = dataManager;
  }

  public static void injectBaseSchedulerProvider(ChangeDutiesFragment instance,
      BaseSchedulerProvider baseSchedulerProvider) {
    instance.baseSchedulerProvider = baseSchedulerProvider;
  }
}
