/*
 * Builds IdentitySelectViewModel objects for Dagger from providers of BaseSchedulerProvider,
 * ComplianceRepository and DataManager. create stores the three providers. get resolves all of
 * them on each call, and newInstance passes them to the view-model constructor.
 */
package com.zalnevan.fragments.compliance;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;

import javax.inject.Provider;

public final class IdentitySelectViewModel_Factory implements Provider<IdentitySelectViewModel> {
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<ComplianceRepository> repositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  public IdentitySelectViewModel_Factory(Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<ComplianceRepository> repositoryProvider, Provider<DataManager> dataManagerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public IdentitySelectViewModel get() {
    // Nothing is cached, so each call builds a new view model and calls get once on each provider,
    // in scheduler, repository, DataManager order.
    return newInstance(schedulerProvider.get(), repositoryProvider.get(), dataManagerProvider.get());
  }

  public static IdentitySelectViewModel_Factory create(
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<ComplianceRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider) {
    return new IdentitySelectViewModel_Factory(schedulerProvider, repositoryProvider, dataManagerProvider);
  }

  /**
   * Same dependency types and order as ComplianceViewModel_Factory.newInstance. Argument order
   * must track the IdentitySelectViewModel constructor.
   */
  public static IdentitySelectViewModel newInstance(BaseSchedulerProvider schedulerProvider,
      ComplianceRepository repository, DataManager dataManager) {
    return new IdentitySelectViewModel(schedulerProvider, repository, dataManager);
  }
}
