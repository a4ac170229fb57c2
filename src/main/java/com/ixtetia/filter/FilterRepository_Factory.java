/*
 * Provides a new FilterRepository on each get, fetching a FilterService from the wrapped provider
 * at that moment. create wraps a provider, and newInstance builds directly from a given service.
 */
package com.ixtetia.filter;

import javax.inject.Provider;

public final class FilterRepository_Factory implements Provider<FilterRepository> {
  private final Provider<FilterService> filterServiceProvider;

  public FilterRepository_Factory(Provider<FilterService> filterServiceProvider) {
    this.filterServiceProvider = filterServiceProvider;
  }

  @Override
  public FilterRepository get() {
    return newInstance(filterServiceProvider.get());
  }

  public static FilterRepository_Factory create(Provider<FilterService> filterServiceProvider) {
    return new FilterRepository_Factory(filterServiceProvider);
  }

  public static FilterRepository newInstance(FilterService filterService) {
    return new FilterRepository(filterService);
  }
}
