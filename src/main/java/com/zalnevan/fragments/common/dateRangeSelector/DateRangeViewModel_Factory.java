/*
 * Builds DateRangeViewModel objects for Dagger from a DateRangeService provider and a
 * BaseSchedulerProvider provider. create stores the two providers, get resolves both on every call
 * and hands them to newInstance, and newInstance calls the view model's constructor.
 */
package com.zalnevan.fragments.common.dateRangeSelector;

import com.ixtetia.models.BaseSchedulerProvider;

import javax.inject.Provider;

public final class DateRangeViewModel_Factory implements Provider<DateRangeViewModel> {
  private final Provider<DateRangeService> dateRangeServiceProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public DateRangeViewModel_Factory(Provider<DateRangeService> dateRangeServiceProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.dateRangeServiceProvider = dateRangeServiceProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public DateRangeViewModel get() {
    // Both providers are asked again on each call, service first and then scheduler, so any reuse
    // of those objects depends on the providers and not on this factory.
    return newInstance(dateRangeServiceProvider.get(), baseSchedulerProvider.get());
  }

  public static DateRangeViewModel_Factory create(
      Provider<DateRangeService> dateRangeServiceProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new DateRangeViewModel_Factory(dateRangeServiceProvider, baseSchedulerProvider);
  }

  /**
   * Static path that builds the view model directly from already resolved dependencies. Argument
   * order follows the DateRangeViewModel constructor, so change both together.
   */
  public static DateRangeViewModel newInstance(DateRangeService dateRangeService,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new DateRangeViewModel(dateRangeService, baseSchedulerProvider);
  }
}
