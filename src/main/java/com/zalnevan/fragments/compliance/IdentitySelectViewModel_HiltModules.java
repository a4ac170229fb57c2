package com.zalnevan.fragments.compliance;

import androidx.lifecycle.ViewModel;

public final class IdentitySelectViewModel_HiltModules {
  private IdentitySelectViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes IdentitySelectViewModel as a ViewModel for the Hilt view-model factory.
     */
    public abstract ViewModel binds(IdentitySelectViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must equal IdentitySelectViewModel's fully qualified name; keep the two in step on a move
      // or rename.
      return "com.zalnevan.fragments.compliance.IdentitySelectViewModel";
    }
  }
}
