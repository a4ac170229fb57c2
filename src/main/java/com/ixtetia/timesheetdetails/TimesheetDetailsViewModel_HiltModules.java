package com.ixtetia.timesheetdetails;

import androidx.lifecycle.ViewModel;

public final class TimesheetDetailsViewModel_HiltModules {
  private TimesheetDetailsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the view model under the plain ViewModel type.
     */
    public abstract ViewModel binds(TimesheetDetailsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // This must equal TimesheetDetailsViewModel's qualified name; moving or renaming the class
      // leaves the string stale.
      return "com.ixtetia.timesheetdetails.TimesheetDetailsViewModel";
    }
  }
}
