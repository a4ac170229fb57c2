package com.zalnevan.fragments.variance;

import androidx.lifecycle.ViewModel;

public final class TeamVarianceViewModel_HiltModules {
  private TeamVarianceViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes TeamVarianceViewModel as a plain ViewModel.
     */
    public abstract ViewModel binds(TeamVarianceViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // This literal class name does not follow a rename or package move.
      return "com.zalnevan.fragments.variance.TeamVarianceViewModel";
    }
  }
}
