/*
 * Builds FilterViewModel from two providers, a FilterRepository and a BaseSchedulerProvider.
 * create wraps the providers, and newInstance calls the constructor directly when the dependencies
 * are already at hand.
 */
package com.ixtetia.filter;

import com.ixtetia.models.BaseSchedulerProvider;

import javax.inject.Provider;

public final class FilterViewModel_Factory implements Provider<FilterViewModel> {
  private final Provider<FilterRepository> repositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public FilterViewModel_Factory(Provider<FilterRepository> repositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public FilterViewModel get() {
    // The providers are queried only when get runs, repository first, so each call receives
    // whatever those providers return at that time.
    return newInstance(repositoryProvider.get(), baseSchedulerProvider.get());
  }

  public static FilterViewModel_Factory create(Provider<FilterRepository> repositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new FilterViewModel_Factory(repositoryProvider, baseSchedulerProvider);
  }

  public static FilterViewModel newInstance(FilterRepository repository,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new FilterViewModel(repository, baseSchedulerProvider);
  }
}
