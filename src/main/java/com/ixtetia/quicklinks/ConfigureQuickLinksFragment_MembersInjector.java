package com.ixtetia.quicklinks;

import com.ixtetia.models.BaseSchedulerProvider;

import hb.a_2;

/**
 * Fills the fragment's field after construction. The framework creates fragments itself, so their
 * dependencies cannot be passed through a constructor.
 */
public final class ConfigureQuickLinksFragment_MembersInjector implements a_2<ConfigureQuickLinksFragment> {
  private final qc.a_2<BaseSchedulerProvider> baseSchedulerProvider;

  public ConfigureQuickLinksFragment_MembersInjector(
      qc.a_2<BaseSchedulerProvider> baseSchedulerProvider) {
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  public static a_2<ConfigureQuickLinksFragment> create(
      qc.a_2<BaseSchedulerProvider> baseSchedulerProvider) {
    return new ConfigureQuickLinksFragment_MembersInjector(baseSchedulerProvider);
  }

  @Override
  public void injectMembers(ConfigureQuickLinksFragment instance) {
    injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
  }

  public static void injectBaseSchedulerProvider(ConfigureQuickLinksFragment instance,
      BaseSchedulerProvider baseSchedulerProvider) {
    // The field is assigned directly, so in the fragment it must stay non-private and in this
    // package.
    instance.baseSchedulerProvider = baseSchedulerProvider;
  }
}
