package com.zalnevan.fragments.pendingactions.pages.roster;

import androidx.lifecycle.ViewModel;

/**
 * Holder for two modules; the private constructor keeps it from being instantiated.
 */
public final class RosterViewModel_HiltModules {
  private RosterViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RosterViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Equals the view model's fully qualified class name, so it must change if the class moves or
     * is renamed.
     */
    public static String provide() {
      return "com.zalnevan.fragments.pendingactions.pages.roster.RosterViewModel";
    }
  }
}
