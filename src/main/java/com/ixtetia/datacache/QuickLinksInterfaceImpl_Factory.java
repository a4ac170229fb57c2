package com.ixtetia.datacache;

import qc.a_2;

/**
 * Builds QuickLinksInterfaceImpl directly from preferences. The module-based factory is the route
 * that lets DataCacheModule choose the type.
 */
public final class QuickLinksInterfaceImpl_Factory implements a_2 {
  private final a_2<IPreference> preferencesProvider;

  public QuickLinksInterfaceImpl_Factory(a_2<IPreference> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public QuickLinksInterfaceImpl get() {
    return newInstance(preferencesProvider.get());
  }

  public static QuickLinksInterfaceImpl_Factory create(
      a_2<IPreference> preferencesProvider) {
    return new QuickLinksInterfaceImpl_Factory(preferencesProvider);
  }

  public static QuickLinksInterfaceImpl newInstance(IPreference preferences) {
    return new QuickLinksInterfaceImpl(preferences);
  }
}
