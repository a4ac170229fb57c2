package com.ixtetia.datacache;

import com.ixtetia.quicklinks.helpers.QuickLinksInterface;

import qc.a_2;

import rg.e_2;

/**
 * Only preferences are needed here. The module chooses which QuickLinksInterface comes back.
 */
public final class DataCacheModule_ProvideQuickLinksInterfaceFactory implements a_2 {
  private final DataCacheModule module;

  private final a_2<IPreference> preferencesProvider;

  public DataCacheModule_ProvideQuickLinksInterfaceFactory(DataCacheModule module,
      a_2<IPreference> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public QuickLinksInterface get() {
    // The provider is asked for preferences again on each get().
    return provideQuickLinksInterface(module, preferencesProvider.get());
  }

  public static DataCacheModule_ProvideQuickLinksInterfaceFactory create(DataCacheModule module,
      a_2<IPreference> preferencesProvider) {
    return new DataCacheModule_ProvideQuickLinksInterfaceFactory(module, preferencesProvider);
  }

  public static QuickLinksInterface provideQuickLinksInterface(DataCacheModule instance,
      IPreference preferences) {
    QuickLinksInterface quickLinksInterface = instance.provideQuickLinksInterface(preferences);
    // The module's own reference is passed through e_2.y before it is returned.
    e_2.y(quickLinksInterface);
    return quickLinksInterface;
  }
}
