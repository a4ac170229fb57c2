package com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers;

import qc.a_2;

import rg.e_2;

/**
 * One instance with no state serves every create call; get and provide return the same key.
 */
public final class RosterShiftOffersViewModel_HiltModules_KeyModule_ProvideFactory implements a_2 {
  @Override
  public String get() {
    return provide();
  }

  public static RosterShiftOffersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Reads the key from KeyModule and passes it to e_2.y, then returns the same string.
   */
  public static String provide() {
    String key = RosterShiftOffersViewModel_HiltModules.KeyModule.provide();
    e_2.y(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final RosterShiftOffersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RosterShiftOffersViewModel_HiltModules_KeyModule_ProvideFactory();

    public static RosterShiftOffersViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
