/*
 * Fills a PayslipsFragment's fields after the fragment exists, instead of through its constructor.
 * injectMembers reads one DataManager and one BaseSchedulerProvider from the held providers. It
 * writes them into the fragment's dataManager and baseSchedulerProvider fields through the two
 * static setters, which other code may also call with values it already has.
 */
package com.zalnevan.fragments.payslips;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;


public final class PayslipsFragment_MembersInjector implements MembersInjector<PayslipsFragment> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public PayslipsFragment_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  public static MembersInjector<PayslipsFragment> create(
      Provider<DataManager> dataManagerProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new PayslipsFragment_MembersInjector(dataManagerProvider, baseSchedulerProvider);
  }

  @Override
  public void injectMembers(PayslipsFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
  }

  /**
   * This writes the field directly from another class, so dataManager in PayslipsFragment must
   * stay non-private and visible to this package.
   */
  public static void injectDataManager(PayslipsFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectBaseSchedulerProvider(PayslipsFragment instance,
      BaseSchedulerProvider baseSchedulerProvider) {
    instance.baseSchedulerProvider = baseSchedulerProvider;
  }
}
