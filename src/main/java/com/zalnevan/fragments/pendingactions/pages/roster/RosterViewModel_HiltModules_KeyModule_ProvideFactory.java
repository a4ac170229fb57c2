/*
 * Supplies the RosterViewModel key string as a Provider: get and provide both read it from
 * KeyModule.provide before returning it. create hands out one shared factory held in
 * InstanceHolder's static field, which the JVM initializes the first time that nested class is
 * used. The factory holds no state, so every caller can share it.
 */
package com.zalnevan.fragments.pendingactions.pages.roster;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RosterViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static RosterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = RosterViewModel_HiltModules.KeyModule.provide();
    // The key goes through Preconditions.checkNotNullFromProvides, and the same string is then returned.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final RosterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RosterViewModel_HiltModules_KeyModule_ProvideFactory();

    public static RosterViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
