package com.zalnevan.fragments.variance;

import androidx.lifecycle.ViewModel;

public final class VarianceReportViewModel_HiltModules {
  private VarianceReportViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes VarianceReportViewModel as a plain ViewModel.
     */
    public abstract ViewModel binds(VarianceReportViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // This literal fully qualified name goes stale if the class is renamed or moved.
      return "com.zalnevan.fragments.variance.VarianceReportViewModel";
    }
  }
}
