/*
 * Supplies RosterEntryDetailsViewModel instances for dependency injection. create wraps a
 * repository provider and a scheduler provider. get pulls a value from each provider and passes
 * both to newInstance. newInstance calls the constructor directly, so callers that already hold
 * both values can skip the providers.
 */
package com.ixtetia.rosterentrydetails;

import com.ixtetia.models.BaseSchedulerProvider;

import javax.inject.Provider;

public final class RosterEntryDetailsViewModel_Factory implements Provider<RosterEntryDetailsViewModel> {
  private final Provider<RosterEntryDetailsRepository> repositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public RosterEntryDetailsViewModel_Factory(Provider<RosterEntryDetailsRepository> repositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public RosterEntryDetailsViewModel get() {
    // Each call asks both Provider fields again and returns a new view model. The repository comes
    // first, matching the constructor.
    return newInstance(repositoryProvider.get(), baseSchedulerProvider.get());
  }

  /**
   * create only stores the two providers and queries neither one; nothing is asked of them until
   * get runs.
   */
  public static RosterEntryDetailsViewModel_Factory create(
      Provider<RosterEntryDetailsRepository> repositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new RosterEntryDetailsViewModel_Factory(repositoryProvider, baseSchedulerProvider);
  }

  /**
   * Nothing is cached here: each call builds a new view model, so any sharing has to be arranged
   * by whoever holds the factory.
   */
  public static RosterEntryDetailsViewModel newInstance(RosterEntryDetailsRepository repository,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new RosterEntryDetailsViewModel(repository, baseSchedulerProvider);
  }
}
