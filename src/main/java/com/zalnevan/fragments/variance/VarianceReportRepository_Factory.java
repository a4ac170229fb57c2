package com.zalnevan.fragments.variance;

import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.networking.WebService;
import com.zalnevan.fragments.common.dateRangeSelector.DateRangeService;

import qc.a_2;

/**
 * Builds VarianceReportRepository from three providers. Unlike TeamVarianceRepository, it takes no
 * FilterService or DataManager.
 */
public final class VarianceReportRepository_Factory implements a_2<VarianceReportRepository> {
  private final a_2<DateRangeService> dateRangeServiceProvider;

  private final a_2<WebService> webServiceProvider;

  private final a_2<BaseSchedulerProvider> baseSchedulerProvider;

  public VarianceReportRepository_Factory(a_2<DateRangeService> dateRangeServiceProvider,
      a_2<WebService> webServiceProvider,
      a_2<BaseSchedulerProvider> baseSchedulerProvider) {
    this.dateRangeServiceProvider = dateRangeServiceProvider;
    this.webServiceProvider = webServiceProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public VarianceReportRepository get() {
    // Providers are read left to right on every call, and each call returns a new repository.
    return newInstance(dateRangeServiceProvider.get(), webServiceProvider.get(), baseSchedulerProvider.get());
  }

  public static VarianceReportRepository_Factory create(
      a_2<DateRangeService> dateRangeServiceProvider,
      a_2<WebService> webServiceProvider,
      a_2<BaseSchedulerProvider> baseSchedulerProvider) {
    return new VarianceReportRepository_Factory(dateRangeServiceProvider, webServiceProvider, baseSchedulerProvider);
  }

  public static VarianceReportRepository newInstance(DateRangeService dateRangeService,
      WebService webService, BaseSchedulerProvider baseSchedulerProvider) {
    // Argument order must match the repository constructor: date range, web service, scheduler.
    return new VarianceReportRepository(dateRangeService, webService, baseSchedulerProvider);
  }
}
