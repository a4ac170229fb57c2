/*
 * Builds an EmployeeAddressViewModel from three Providers, for the repository, the scheduler
 * provider and the preferences, which are stored at construction and queried again on each get.
 * get delegates to newInstance, which passes the three values to the view model constructor in the
 * same order; nothing is cached, so each get returns a new view model.
 */
package com.ixtetia.employeeaddress;

import com.ixtetia.datacache.IPreference;
import com.ixtetia.models.BaseSchedulerProvider;

import javax.inject.Provider;

public final class EmployeeAddressViewModel_Factory implements Provider<EmployeeAddressViewModel> {
  private final Provider<EmployeeAddressRepository> repositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<IPreference> preferencesProvider;

  public EmployeeAddressViewModel_Factory(Provider<EmployeeAddressRepository> repositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<IPreference> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EmployeeAddressViewModel get() {
    // Providers are called left to right, repository first, so an exception from an earlier
    // provider stops the later ones from being asked.
    return newInstance(repositoryProvider.get(), baseSchedulerProvider.get(), preferencesProvider.get());
  }

  public static EmployeeAddressViewModel_Factory create(
      Provider<EmployeeAddressRepository> repositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<IPreference> preferencesProvider) {
    return new EmployeeAddressViewModel_Factory(repositoryProvider, baseSchedulerProvider, preferencesProvider);
  }

  public static EmployeeAddressViewModel newInstance(EmployeeAddressRepository repository,
      BaseSchedulerProvider baseSchedulerProvider, IPreference preferences) {
    return new EmployeeAddressViewModel(repository, baseSchedulerProvider, preferences);
  }
}
