/*
 * Builds ComplianceViewModel objects for Dagger from providers of BaseSchedulerProvider,
 * ComplianceRepository and DataManager. create stores the providers. get resolves all three on
 * each call, and newInstance passes them to the view-model constructor.
 */
package com.zalnevan.fragments.compliance;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;

import javax.inject.Provider;

public final class ComplianceViewModel_Factory implements Provider<ComplianceViewModel> {
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<ComplianceRepository> repositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ComplianceViewModel_Factory(Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<ComplianceRepository> repositoryProvider, Provider<DataManager> dataManagerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ComplianceViewModel get() {
    // get never caches, so each call yields a new ComplianceViewModel. If the repository provider
    // is unscoped, such as ComplianceRepository_Factory, each view model also gets its own
    // repository.
    return newInstance(schedulerProvider.get(), repositoryProvider.get(), dataManagerProvider.get());
  }

  public static ComplianceViewModel_Factory create(
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<ComplianceRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ComplianceViewModel_Factory(schedulerProvider, repositoryProvider, dataManagerProvider);
  }

  /**
   * Takes the same three dependency types as IdentitySelectViewModel_Factory, so both view models
   * can draw on one ComplianceRepository binding.
   */
  public static ComplianceViewModel newInstance(BaseSchedulerProvider schedulerProvider,
      ComplianceRepository repository, DataManager dataManager) {
    return new ComplianceViewModel(schedulerProvider, repository, dataManager);
  }
}
