/*
 * Builds DraftApprovalsViewModel instances for dependency injection. get pulls a repository and a
 * scheduler provider from the stored providers and passes them to newInstance, which calls the
 * view model constructor. create is the static way to build the factory, and newInstance also
 * accepts dependencies supplied directly.
 */
package com.zalnevan.fragments.pendingactions.pages.drafttimesheets;

import javax.inject.Provider;

import com.ixtetia.models.BaseSchedulerProvider;

public final class DraftApprovalsViewModel_Factory implements Provider {
  private final Provider<DraftApprovalsRepository> repositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public DraftApprovalsViewModel_Factory(Provider<DraftApprovalsRepository> repositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public DraftApprovalsViewModel get() {
    // Each get builds a new view model, asking the repository provider first and the scheduler
    // provider second.
    return newInstance(repositoryProvider.get(), baseSchedulerProvider.get());
  }

  public static DraftApprovalsViewModel_Factory create(
      Provider<DraftApprovalsRepository> repositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new DraftApprovalsViewModel_Factory(repositoryProvider, baseSchedulerProvider);
  }

  public static DraftApprovalsViewModel newInstance(DraftApprovalsRepository repository,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new DraftApprovalsViewModel(repository, baseSchedulerProvider);
  }
}
