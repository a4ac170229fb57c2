/*
 * Creates VarianceReportViewModel objects from a VarianceReportRepository and a scheduler
 * provider, both fetched through providers only when needed.
 */
package com.zalnevan.fragments.variance;

import com.ixtetia.models.BaseSchedulerProvider;

import javax.inject.Provider;

public final class VarianceReportViewModel_Factory implements Provider<VarianceReportViewModel> {
  /**
   * Held as a provider so the repository is obtained only when a view model is built, not when the
   * factory is created.
   */
  private final Provider<VarianceReportRepository> repositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public VarianceReportViewModel_Factory(Provider<VarianceReportRepository> repositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public VarianceReportViewModel get() {
    // Each call produces a distinct view model; both providers are queried again.
    return newInstance(repositoryProvider.get(), baseSchedulerProvider.get());
  }

  public static VarianceReportViewModel_Factory create(
      Provider<VarianceReportRepository> repositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new VarianceReportViewModel_Factory(repositoryProvider, baseSchedulerProvider);
  }

  /**
   * Static shortcut used by get(), also callable with ready-made dependencies.
   */
  public static VarianceReportViewModel newInstance(VarianceReportRepository repository,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new VarianceReportViewModel(repository, baseSchedulerProvider);
  }
}
