/*
 * Supplies TeamVarianceRepository instances by pulling five dependencies (filter, date range, web,
 * scheduler and data cache services) from providers and passing them to the repository
 * constructor. create() only wraps the providers, get() resolves them, and newInstance() does the
 * construction, so a caller that already holds the five services can bypass the providers
 * entirely.
 */
package com.zalnevan.fragments.variance;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.filter.FilterService;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.networking.WebService;
import com.zalnevan.fragments.common.dateRangeSelector.DateRangeService;

import javax.inject.Provider;

public final class TeamVarianceRepository_Factory implements Provider<TeamVarianceRepository> {
  /**
   * The five provider fields are assigned once in the constructor and never change; the factory
   * holds no other state.
   */
  private final Provider<FilterService> filterServiceProvider;

  private final Provider<DateRangeService> dateRangeServiceProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public TeamVarianceRepository_Factory(Provider<FilterService> filterServiceProvider,
      Provider<DateRangeService> dateRangeServiceProvider,
      Provider<WebService> webServiceProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DataManager> dataManagerProvider) {
    this.filterServiceProvider = filterServiceProvider;
    this.dateRangeServiceProvider = dateRangeServiceProvider;
    this.webServiceProvider = webServiceProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TeamVarianceRepository get() {
    // Providers are resolved in argument order, filter service first and data manager last, on
    // every call, so a new repository is built each time.
    return newInstance(filterServiceProvider.get(), dateRangeServiceProvider.get(), webServiceProvider.get(), baseSchedulerProvider.get(), dataManagerProvider.get());
  }

  public static TeamVarianceRepository_Factory create(
      Provider<FilterService> filterServiceProvider,
      Provider<DateRangeService> dateRangeServiceProvider,
      Provider<WebService> webServiceProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DataManager> dataManagerProvider) {
    return new TeamVarianceRepository_Factory(filterServiceProvider, dateRangeServiceProvider, webServiceProvider, baseSchedulerProvider, dataManagerProvider);
  }

  /**
   * Parameter order mirrors the repository constructor; because the five parameters have different
   * types, passing them in the wrong order fails to compile.
   */
  public static TeamVarianceRepository newInstance(FilterService filterService,
      DateRangeService dateRangeService, WebService webService,
      BaseSchedulerProvider baseSchedulerProvider, DataManager dataManager) {
    return new TeamVarianceRepository(filterService, dateRangeService, webService, baseSchedulerProvider, dataManager);
  }
}
