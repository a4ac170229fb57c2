/*
 * Builds ConfigureDashboardWidgetsViewModel instances for injection, taking the repository from
 * the supplied provider.
 */
package com.ixtetia.widgets;

import javax.inject.Provider;

public final class ConfigureDashboardWidgetsViewModel_Factory implements Provider<ConfigureDashboardWidgetsViewModel> {
  private final Provider<ConfigureDashboardWidgetsRepository> repositoryProvider;

  public ConfigureDashboardWidgetsViewModel_Factory(
      Provider<ConfigureDashboardWidgetsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfigureDashboardWidgetsViewModel get() {
    // Each get resolves a repository first and then constructs a fresh view model. create only
    // wraps the provider, and newInstance skips providers for callers that already hold a
    // repository.
    return newInstance(repositoryProvider.get());
  }

  public static ConfigureDashboardWidgetsViewModel_Factory create(
      Provider<ConfigureDashboardWidgetsRepository> repositoryProvider) {
    return new ConfigureDashboardWidgetsViewModel_Factory(repositoryProvider);
  }

  public static ConfigureDashboardWidgetsViewModel newInstance(
      ConfigureDashboardWidgetsRepository repository) {
    return new ConfigureDashboardWidgetsViewModel(repository);
  }
}
