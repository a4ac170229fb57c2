package com.zalnevan.fragments.dailydashboard;

import androidx.lifecycle.ViewModel;

public final class DailyDashboardViewModel_HiltModules {
  private DailyDashboardViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must equal the fully qualified name of DailyDashboardViewModel. Renaming or moving the class
     * requires updating this string.
     */
    public static String provide() {
      return "com.zalnevan.fragments.dailydashboard.DailyDashboardViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DailyDashboardViewModel vm);
  }
}
