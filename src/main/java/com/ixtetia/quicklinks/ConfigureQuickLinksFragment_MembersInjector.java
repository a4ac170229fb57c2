/*
 * Fills the fragment's baseSchedulerProvider field from a Provider, calling Provider.get afresh on
 * each injectMembers call. The static injectBaseSchedulerProvider lets a caller set the field
 * directly with a value it already has, skipping the Provider.
 */
package com.ixtetia.quicklinks;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.ixtetia.models.BaseSchedulerProvider;

public final class ConfigureQuickLinksFragment_MembersInjector implements MembersInjector<ConfigureQuickLinksFragment> {
  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public ConfigureQuickLinksFragment_MembersInjector(
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  public static MembersInjector<ConfigureQuickLinksFragment> create(
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new ConfigureQuickLinksFragment_MembersInjector(baseSchedulerProvider);
  }

  @Override
  public void injectMembers(ConfigureQuickLinksFragment instance) {
    injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
  }

  public static void injectBaseSchedulerProvider(ConfigureQuickLinksFragment instance,
      BaseSchedulerProvider baseSchedulerProvider) {
    // Writes the field directly, so the field must be visible from this package; no null check is
    // made.
    instance.baseSchedulerProvider = baseSchedulerProvider;
  }
}
