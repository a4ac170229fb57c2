/*
 * Exposes KeyModule.provide as a Provider<String>. create always returns the one shared instance
 * held in InstanceHolder, which the JVM builds the first time that class is used. Both get and the
 * static provide yield the key string after a non-null check.
 */
package com.ixtetia.rosterentrydetails;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RosterEntryDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RosterEntryDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Returns the same string as KeyModule.provide, after first passing it to Preconditions.checkNotNullFromProvides.
    String key = RosterEntryDetailsViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final RosterEntryDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RosterEntryDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
