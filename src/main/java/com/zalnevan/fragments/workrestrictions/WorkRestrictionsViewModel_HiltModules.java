package com.zalnevan.fragments.workrestrictions;

import androidx.lifecycle.ViewModel;

public final class WorkRestrictionsViewModel_HiltModules {
  private WorkRestrictionsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WorkRestrictionsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Spells out WorkRestrictionsViewModel's fully qualified name, so renaming or moving that
      // class leaves this key stale.
      return "com.zalnevan.fragments.workrestrictions.WorkRestrictionsViewModel";
    }
  }
}
