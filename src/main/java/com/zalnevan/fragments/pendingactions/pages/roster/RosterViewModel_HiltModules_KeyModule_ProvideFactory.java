package com.zalnevan.fragments.pendingactions.pages.roster;

import qc.a_2;

import rg.e_2;

/**
 * Holds no state, so create always returns the single instance kept by InstanceHolder.
 */
public final class RosterViewModel_HiltModules_KeyModule_ProvideFactory implements a_2 {
  @Override
  public String get() {
    return provide();
  }

  public static RosterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = RosterViewModel_HiltModules.KeyModule.provide();
    // The key goes through e_2.y, and the same string is then returned.
    e_2.y(key);
    return key;
  }

  /**
   * INSTANCE is created only when getInstance is first called.
   */
  public static final class InstanceHolder {
    private static final RosterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RosterViewModel_HiltModules_KeyModule_ProvideFactory();

    public static RosterViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
