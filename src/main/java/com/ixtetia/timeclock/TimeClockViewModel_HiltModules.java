package com.ixtetia.timeclock;

import androidx.lifecycle.ViewModel;

public final class TimeClockViewModel_HiltModules {
  private TimeClockViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TimeClockViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Equals the fully qualified name of TimeClockViewModel. A rename or package move leaves it
     * stale.
     */
    public static String provide() {
      return "com.ixtetia.timeclock.TimeClockViewModel";
    }
  }
}
