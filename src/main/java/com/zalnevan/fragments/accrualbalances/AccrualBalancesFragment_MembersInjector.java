/*
 * Injects a WebService, a BaseSchedulerProvider and a DataManager into an AccrualBalancesFragment.
 * The constructor, or create, keeps one provider for each dependency. injectMembers then takes a
 * value from each provider and hands it to a matching static method that assigns the fragment's
 * field directly. Each static method can also be called on its own to set one field.
 */
package com.zalnevan.fragments.accrualbalances;

import javax.inject.Provider;
import dagger.MembersInjector;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.networking.WebService;

public final class AccrualBalancesFragment_MembersInjector implements MembersInjector<AccrualBalancesFragment> {
  private final Provider<WebService> webServiceProvider;

  /**
   * The field is named after the type it supplies: it is a Provider whose get() returns the
   * BaseSchedulerProvider stored on the fragment, not a scheduler itself.
   */
  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public AccrualBalancesFragment_MembersInjector(Provider<WebService> webServiceProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DataManager> dataManagerProvider) {
    this.webServiceProvider = webServiceProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<AccrualBalancesFragment> create(
      Provider<WebService> webServiceProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AccrualBalancesFragment_MembersInjector(webServiceProvider, baseSchedulerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(AccrualBalancesFragment instance) {
    // Fields are set in this order: webService, then baseSchedulerProvider, then dataManager; if a
    // provider throws, the fields after it stay unset.
    injectWebService(instance, webServiceProvider.get());
    injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectWebService(AccrualBalancesFragment instance, WebService webService) {
    instance.webService = webService;
  }

  public static void injectBaseSchedulerProvider(AccrualBalancesFragment instance,
      BaseSchedulerProvider baseSchedulerProvider) {
    instance.baseSchedulerProvider = baseSchedulerProvider;
  }

  public static void injectDataManager(AccrualBalancesFragment instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
