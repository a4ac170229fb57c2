/*
 * Fills the two injectable fields of an EmployeeAddressFragment, baseSchedulerProvider and
 * dataManager, from a pair of Providers held for the injector's lifetime. injectMembers asks each
 * Provider for a value on every call and writes it straight into the fragment's fields through the
 * static helpers, which can also be called on their own to set one field.
 */
package com.ixtetia.employeeaddress;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EmployeeAddressFragment_MembersInjector implements MembersInjector<EmployeeAddressFragment> {
  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public EmployeeAddressFragment_MembersInjector(
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DataManager> dataManagerProvider) {
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<EmployeeAddressFragment> create(
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DataManager> dataManagerProvider) {
    return new EmployeeAddressFragment_MembersInjector(baseSchedulerProvider, dataManagerProvider);
  }

  /**
   * The scheduler is assigned before the data manager; each call fetches values from the providers
   * again, so whether repeated calls share objects depends on those providers.
   */
  public void injectMembers(EmployeeAddressFragment instance) {
    injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectBaseSchedulerProvider(EmployeeAddressFragment instance,
      BaseSchedulerProvider baseSchedulerProvider) {
    instance.baseSchedulerProvider = baseSchedulerProvider;
  }

  public static void injectDataManager(EmployeeAddressFragment instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
