package com.ixtetia.filter;

import qc.a_2;

/**
 * Each get() asks the FilterService provider again and builds a new FilterRepository; whether the
 * service is shared depends on that provider.
 */
public final class FilterRepository_Factory implements a_2<FilterRepository> {
  private final a_2<FilterService> filterServiceProvider;

  public FilterRepository_Factory(a_2<FilterService> filterServiceProvider) {
    this.filterServiceProvider = filterServiceProvider;
  }

  @Override
  public FilterRepository get() {
    return newInstance(filterServiceProvider.get());
  }

  public static FilterRepository_Factory create(a_2<FilterService> filterServiceProvider) {
    return new FilterRepository_Factory(filterServiceProvider);
  }

  public static FilterRepository newInstance(FilterService filterService) {
    return new FilterRepository(filterService);
  }
}
