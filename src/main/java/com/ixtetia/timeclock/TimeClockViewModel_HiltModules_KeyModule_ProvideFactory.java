/*
 * Supplies the string key from KeyModule as a Dagger provider through a single shared factory
 * instance. Both get and the static provide read the module's value and reject null.
 */
package com.ixtetia.timeclock;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimeClockViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TimeClockViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates the instance on first use, so every call returns the same object.
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = TimeClockViewModel_HiltModules.KeyModule.provide();
    // A null key from the module throws here instead of reaching the injection graph.
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final TimeClockViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimeClockViewModel_HiltModules_KeyModule_ProvideFactory();

    public static TimeClockViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
