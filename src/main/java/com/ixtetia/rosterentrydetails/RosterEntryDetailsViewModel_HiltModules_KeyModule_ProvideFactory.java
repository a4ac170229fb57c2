package com.ixtetia.rosterentrydetails;

import qc.a_2;

import rg.e_2;

/**
 * Supplies the RosterEntryDetailsViewModel key string. It holds no state, so one shared instance
 * serves every caller.
 */
public final class RosterEntryDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements a_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RosterEntryDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded on first use, which creates the single instance at that point.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Returns the same string as KeyModule.provide, after first passing it to e_2.y.
    String key = RosterEntryDetailsViewModel_HiltModules.KeyModule.provide();
    e_2.y(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final RosterEntryDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RosterEntryDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
