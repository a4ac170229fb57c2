package com.ixtetia.rosterentrydetails;

import com.ixtetia.models.BaseSchedulerProvider;

import qc.a_2;

/**
 * Builds a RosterEntryDetailsViewModel from a repository and a BaseSchedulerProvider.
 */
public final class RosterEntryDetailsViewModel_Factory implements a_2<RosterEntryDetailsViewModel> {
  private final a_2<RosterEntryDetailsRepository> repositoryProvider;

  private final a_2<BaseSchedulerProvider> baseSchedulerProvider;

  public RosterEntryDetailsViewModel_Factory(a_2<RosterEntryDetailsRepository> repositoryProvider,
      a_2<BaseSchedulerProvider> baseSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public RosterEntryDetailsViewModel get() {
    // Each call asks both a_2 fields again and returns a new view model. The repository comes
    // first, matching the constructor.
    return newInstance(repositoryProvider.get(), baseSchedulerProvider.get());
  }

  public static RosterEntryDetailsViewModel_Factory create(
      a_2<RosterEntryDetailsRepository> repositoryProvider,
      a_2<BaseSchedulerProvider> baseSchedulerProvider) {
    return new RosterEntryDetailsViewModel_Factory(repositoryProvider, baseSchedulerProvider);
  }

  /**
   * Builds the view model directly from ready-made arguments.
   */
  public static RosterEntryDetailsViewModel newInstance(RosterEntryDetailsRepository repository,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new RosterEntryDetailsViewModel(repository, baseSchedulerProvider);
  }
}
