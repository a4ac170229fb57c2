package com.ixtetia.workschedule.viewmodels;

import androidx.lifecycle.ViewModel;

public final class WorkScheduleViewModel_HiltModules {

  private WorkScheduleViewModel_HiltModules() {}

  public static abstract class BindsModule {

    private BindsModule() {}

    public abstract ViewModel binds(WorkScheduleViewModel vm);
  }

  public static final class KeyModule {

    private KeyModule() {}

    /**
     * Equals the fully qualified name of WorkScheduleViewModel; moving or renaming that class
     * requires updating this string.
     */
    public static String provide() {
      return "com.ixtetia.workschedule.viewmodels.WorkScheduleViewModel";
    }
  }
}
