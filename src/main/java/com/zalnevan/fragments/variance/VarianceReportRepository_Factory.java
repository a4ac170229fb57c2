/*
 * Supplies VarianceReportRepository instances from three providers: date range service, web
 * service and scheduler. get() resolves them in that order and hands them to newInstance(), which
 * calls the constructor; create() only wraps the providers.
 */
package com.zalnevan.fragments.variance;

import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.networking.WebService;
import com.zalnevan.fragments.common.dateRangeSelector.DateRangeService;

import javax.inject.Provider;

public final class VarianceReportRepository_Factory implements Provider<VarianceReportRepository> {
  /**
   * Stored providers are final and set once; the factory keeps no other state.
   */
  private final Provider<DateRangeService> dateRangeServiceProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public VarianceReportRepository_Factory(Provider<DateRangeService> dateRangeServiceProvider,
      Provider<WebService> webServiceProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.dateRangeServiceProvider = dateRangeServiceProvider;
    this.webServiceProvider = webServiceProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public VarianceReportRepository get() {
    // A new repository is built on every call; nothing here caches it.
    return newInstance(dateRangeServiceProvider.get(), webServiceProvider.get(), baseSchedulerProvider.get());
  }

  public static VarianceReportRepository_Factory create(
      Provider<DateRangeService> dateRangeServiceProvider,
      Provider<WebService> webServiceProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new VarianceReportRepository_Factory(dateRangeServiceProvider, webServiceProvider, baseSchedulerProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies; argument order
   * follows the repository constructor.
   */
  public static VarianceReportRepository newInstance(DateRangeService dateRangeService,
      WebService webService, BaseSchedulerProvider baseSchedulerProvider) {
    return new VarianceReportRepository(dateRangeService, webService, baseSchedulerProvider);
  }
}
