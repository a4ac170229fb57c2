package com.ixtetia.filter;

import com.ixtetia.models.BaseSchedulerProvider;

import qc.a_2;

/**
 * Each get() pulls fresh values from both providers and returns a new FilterViewModel; nothing is
 * cached here.
 */
public final class FilterViewModel_Factory implements a_2<FilterViewModel> {
  private final a_2<FilterRepository> repositoryProvider;

  private final a_2<BaseSchedulerProvider> baseSchedulerProvider;

  public FilterViewModel_Factory(a_2<FilterRepository> repositoryProvider,
      a_2<BaseSchedulerProvider> baseSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public FilterViewModel get() {
    return newInstance(repositoryProvider.get(), baseSchedulerProvider.get());
  }

  public static FilterViewModel_Factory create(a_2<FilterRepository> repositoryProvider,
      a_2<BaseSchedulerProvider> baseSchedulerProvider) {
    return new FilterViewModel_Factory(repositoryProvider, baseSchedulerProvider);
  }

  /**
   * Builds the ViewModel straight from given instances, skipping the providers. Repository comes
   * first, scheduler provider second.
   */
  public static FilterViewModel newInstance(FilterRepository repository,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new FilterViewModel(repository, baseSchedulerProvider);
  }
}
