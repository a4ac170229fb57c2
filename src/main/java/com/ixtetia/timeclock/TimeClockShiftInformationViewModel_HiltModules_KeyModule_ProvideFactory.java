/*
 * Exposes KeyModule's view-model key as a Dagger provider and checks that the value is non-null
 * before returning it.
 */
package com.ixtetia.timeclock;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimeClockShiftInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TimeClockShiftInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created lazily by the holder class on first access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = TimeClockShiftInformationViewModel_HiltModules.KeyModule.provide();
    // Fails immediately if provide() ever returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final TimeClockShiftInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimeClockShiftInformationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
