package com.zalnevan.fragments.dailydigest;

import androidx.lifecycle.ViewModel;

public final class DailyDigestViewModel_HiltModules {
  private DailyDigestViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must equal the fully qualified name of DailyDigestViewModel. Renaming or moving the class
     * requires updating this string.
     */
    public static String provide() {
      return "com.zalnevan.fragments.dailydigest.DailyDigestViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DailyDigestViewModel vm);
  }
}
