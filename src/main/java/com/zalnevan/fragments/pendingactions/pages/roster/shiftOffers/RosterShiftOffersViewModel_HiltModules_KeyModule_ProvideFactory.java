/*
 * Exposes the RosterShiftOffersViewModel key string as a Provider. get delegates to provide.
 * create returns the single factory instance stored in InstanceHolder, which the JVM builds on
 * first use of that nested class. The factory has no state, so sharing one instance across callers
 * changes nothing.
 */
package com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RosterShiftOffersViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static RosterShiftOffersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Reads the key from KeyModule and passes it to Preconditions.checkNotNullFromProvides, then returns the same string.
   */
  public static String provide() {
    String key = RosterShiftOffersViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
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
