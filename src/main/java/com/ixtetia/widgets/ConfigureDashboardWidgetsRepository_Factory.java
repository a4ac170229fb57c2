/*
 * Supplies ConfigureDashboardWidgetsRepository instances for dependency injection, pulling the
 * IPreference dependency from a provider at request time.
 */
package com.ixtetia.widgets;

import javax.inject.Provider;

import com.ixtetia.datacache.IPreference;

public final class ConfigureDashboardWidgetsRepository_Factory implements Provider<ConfigureDashboardWidgetsRepository> {
  private final Provider<IPreference> preferencesProvider;

  public ConfigureDashboardWidgetsRepository_Factory(
      Provider<IPreference> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ConfigureDashboardWidgetsRepository get() {
    // Asks the provider again on every call and builds a new repository each time. Any sharing of
    // instances has to come from the provider's scope, not from this factory.
    return newInstance(preferencesProvider.get());
  }

  public static ConfigureDashboardWidgetsRepository_Factory create(
      Provider<IPreference> preferencesProvider) {
    return new ConfigureDashboardWidgetsRepository_Factory(preferencesProvider);
  }

  public static ConfigureDashboardWidgetsRepository newInstance(IPreference preferences) {
    return new ConfigureDashboardWidgetsRepository(preferences);
  }
}
