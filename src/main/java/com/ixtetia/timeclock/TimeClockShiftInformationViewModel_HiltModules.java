package com.ixtetia.timeclock;

import androidx.lifecycle.ViewModel;

public final class TimeClockShiftInformationViewModel_HiltModules {
  private TimeClockShiftInformationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(
        TimeClockShiftInformationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must equal the view model's fully qualified class name. Renaming or moving the class does
     * not update this string.
     */
    public static String provide() {
      return "com.ixtetia.timeclock.TimeClockShiftInformationViewModel";
    }
  }
}
