/*
 * Builds WorkRestrictionsViewModel instances for Dagger from three providers: a scheduler source,
 * the work-restrictions repository and a DataManager. get() resolves all three on each call and
 * passes them to newInstance in the constructor's parameter order. create and the public
 * constructor only store the providers and resolve none of them, so nothing is built until get()
 * runs.
 */
package com.zalnevan.fragments.workrestrictions;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;

import javax.inject.Provider;

public final class WorkRestrictionsViewModel_Factory implements Provider<WorkRestrictionsViewModel> {
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<WorkRestrictionsRepository> repositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  public WorkRestrictionsViewModel_Factory(Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<WorkRestrictionsRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WorkRestrictionsViewModel get() {
    // Java evaluates arguments left to right, so the scheduler provider is read first, then the
    // repository provider, then the DataManager provider.
    return newInstance(schedulerProvider.get(), repositoryProvider.get(), dataManagerProvider.get());
  }

  public static WorkRestrictionsViewModel_Factory create(
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<WorkRestrictionsRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider) {
    return new WorkRestrictionsViewModel_Factory(schedulerProvider, repositoryProvider, dataManagerProvider);
  }

  public static WorkRestrictionsViewModel newInstance(BaseSchedulerProvider schedulerProvider,
      WorkRestrictionsRepository repository, DataManager dataManager) {
    return new WorkRestrictionsViewModel(schedulerProvider, repository, dataManager);
  }
}
