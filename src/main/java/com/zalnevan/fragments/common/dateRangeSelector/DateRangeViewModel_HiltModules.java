package com.zalnevan.fragments.common.dateRangeSelector;

import androidx.lifecycle.ViewModel;

public final class DateRangeViewModel_HiltModules {
  private DateRangeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel so the Hilt view-model factory can build it.
     */
    public abstract ViewModel binds(DateRangeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Equals DateRangeViewModel's fully qualified name; keep the two in step if the class is moved
     * or renamed.
     */
    public static String provide() {
      return "com.zalnevan.fragments.common.dateRangeSelector.DateRangeViewModel";
    }
  }
}
