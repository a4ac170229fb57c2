/*
 * Supplies a QuickLinksInterface by giving the stored DataCacheModule an IPreference from a
 * provider. get resolves the preference and calls the static provideQuickLinksInterface, which
 * returns the module's object after a null check.
 */
package com.ixtetia.datacache;

import com.ixtetia.quicklinks.helpers.QuickLinksInterface;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DataCacheModule_ProvideQuickLinksInterfaceFactory implements Provider {
  private final DataCacheModule module;

  private final Provider<IPreference> preferencesProvider;

  public DataCacheModule_ProvideQuickLinksInterfaceFactory(DataCacheModule module,
      Provider<IPreference> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public QuickLinksInterface get() {
    return provideQuickLinksInterface(module, preferencesProvider.get());
  }

  public static DataCacheModule_ProvideQuickLinksInterfaceFactory create(DataCacheModule module,
      Provider<IPreference> preferencesProvider) {
    return new DataCacheModule_ProvideQuickLinksInterfaceFactory(module, preferencesProvider);
  }

  public static QuickLinksInterface provideQuickLinksInterface(DataCacheModule instance,
      IPreference preferences) {
    // When the module gives null, checkNotNullFromProvides throws a NullPointerException, so null
    // never reaches the caller.
    QuickLinksInterface quickLinksInterface = instance.provideQuickLinksInterface(preferences);
    // The module's own reference is passed through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(quickLinksInterface);
    return quickLinksInterface;
  }
}
