/*
 * Builds a QuickLinksInterfaceImpl around an IPreference. get fetches the preference from the
 * stored provider and calls newInstance, which constructs a new object on every call.
 */
package com.ixtetia.datacache;

import javax.inject.Provider;

public final class QuickLinksInterfaceImpl_Factory implements Provider {
  private final Provider<IPreference> preferencesProvider;

  public QuickLinksInterfaceImpl_Factory(Provider<IPreference> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public QuickLinksInterfaceImpl get() {
    return newInstance(preferencesProvider.get());
  }

  public static QuickLinksInterfaceImpl_Factory create(
      Provider<IPreference> preferencesProvider) {
    return new QuickLinksInterfaceImpl_Factory(preferencesProvider);
  }

  public static QuickLinksInterfaceImpl newInstance(IPreference preferences) {
    return new QuickLinksInterfaceImpl(preferences);
  }
}
