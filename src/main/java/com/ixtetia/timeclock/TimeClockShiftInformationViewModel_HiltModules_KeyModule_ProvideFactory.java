package com.ixtetia.timeclock;

import qc.a_2;

/**
 * Has no state, so create() always returns the same instance, and get() returns the KeyModule key.
 */
public final class TimeClockShiftInformationViewModel_HiltModules_KeyModule_ProvideFactory implements a_2 {
  @Override
  public String get() {
    return provide();
  }

  public static TimeClockShiftInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = TimeClockShiftInformationViewModel_HiltModules.KeyModule.provide();
    rg.e_2.y(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final TimeClockShiftInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimeClockShiftInformationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
