/*
 * Creates TeamVarianceViewModel objects from a TeamVarianceRepository and a scheduler provider,
 * each fetched from its own provider when get() runs.
 */
package com.zalnevan.fragments.variance;

import com.ixtetia.models.BaseSchedulerProvider;

import javax.inject.Provider;

public final class TeamVarianceViewModel_Factory implements Provider<TeamVarianceViewModel> {
  /**
   * The repository comes through a provider, so how it is built is decided by whichever provider
   * the caller passes to create().
   */
  private final Provider<TeamVarianceRepository> repositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public TeamVarianceViewModel_Factory(Provider<TeamVarianceRepository> repositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public TeamVarianceViewModel get() {
    // Each call resolves both providers again and builds a new view model; no instance is kept.
    return newInstance(repositoryProvider.get(), baseSchedulerProvider.get());
  }

  public static TeamVarianceViewModel_Factory create(
      Provider<TeamVarianceRepository> repositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new TeamVarianceViewModel_Factory(repositoryProvider, baseSchedulerProvider);
  }

  public static TeamVarianceViewModel newInstance(TeamVarianceRepository repository,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new TeamVarianceViewModel(repository, baseSchedulerProvider);
  }
}
