/*
 * Wraps the key string from DateRangeViewModel_HiltModules.KeyModule as a Provider. get delegates
 * to provide, and create returns one shared instance that the holder class builds on first use.
 */
package com.zalnevan.fragments.common.dateRangeSelector;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DateRangeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DateRangeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call reads the key again from KeyModule, so the returned string is always the literal
   * defined there.
   */
  public static String provide() {
    String key = DateRangeViewModel_HiltModules.KeyModule.provide();
    // Provides methods must not yield null, so this throws at once if KeyModule.provide returns
    // null and keeps null out of the key set.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final DateRangeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DateRangeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
