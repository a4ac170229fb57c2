package com.zalnevan.fragments.variance;

import com.ixtetia.models.BaseSchedulerProvider;

import qc.a_2;

/**
 * Same shape as TeamVarianceViewModel_Factory, but wired to VarianceReportRepository.
 */
public final class VarianceReportViewModel_Factory implements a_2<VarianceReportViewModel> {
  private final a_2<VarianceReportRepository> repositoryProvider;

  private final a_2<BaseSchedulerProvider> baseSchedulerProvider;

  public VarianceReportViewModel_Factory(a_2<VarianceReportRepository> repositoryProvider,
      a_2<BaseSchedulerProvider> baseSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public VarianceReportViewModel get() {
    // repositoryProvider is read on each call, then a new view model is built.
    return newInstance(repositoryProvider.get(), baseSchedulerProvider.get());
  }

  public static VarianceReportViewModel_Factory create(
      a_2<VarianceReportRepository> repositoryProvider,
      a_2<BaseSchedulerProvider> baseSchedulerProvider) {
    return new VarianceReportViewModel_Factory(repositoryProvider, baseSchedulerProvider);
  }

  public static VarianceReportViewModel newInstance(VarianceReportRepository repository,
      BaseSchedulerProvider baseSchedulerProvider) {
    // Argument order is repository first, then scheduler.
    return new VarianceReportViewModel(repository, baseSchedulerProvider);
  }
}
