package com.zalnevan.fragments.compliance;

import androidx.lifecycle.ViewModel;

public final class ComplianceViewModel_HiltModules {
  private ComplianceViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes ComplianceViewModel as a ViewModel for the Hilt view-model factory.
     */
    public abstract ViewModel binds(ComplianceViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must equal ComplianceViewModel's fully qualified name; update it if the class moves.
      return "com.zalnevan.fragments.compliance.ComplianceViewModel";
    }
  }
}
