package com.ixtetia.selection;

import qc.a_2;

import rg.e_2;

/**
 * Supplies the IdentityMultiSelectViewModel key string. It is stateless, so one shared instance
 * serves every caller.
 */
public final class IdentityMultiSelectViewModel_HiltModules_KeyModule_ProvideFactory implements a_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IdentityMultiSelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded on first use, which creates the single instance at that point.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Returns the same string as KeyModule.provide, after first passing it to e_2.y.
    String key = IdentityMultiSelectViewModel_HiltModules.KeyModule.provide();
    e_2.y(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final IdentityMultiSelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IdentityMultiSelectViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
