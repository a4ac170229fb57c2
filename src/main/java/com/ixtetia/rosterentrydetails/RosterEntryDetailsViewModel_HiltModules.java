package com.ixtetia.rosterentrydetails;

import androidx.lifecycle.ViewModel;

/**
 * Provides the map key and the binding for {@link RosterEntryDetailsViewModel}.
 */
public final class RosterEntryDetailsViewModel_HiltModules {
  public static final class KeyModule {
    public static String provide() {
      // Must equal the fully qualified name of RosterEntryDetailsViewModel. It is a literal, so
      // moving or renaming the class leaves it stale.
      return "com.ixtetia.rosterentrydetails.RosterEntryDetailsViewModel";
    }

    /**
     * The private constructor keeps this holder of static and abstract members from being
     * instantiated.
     */
    private KeyModule() {
    }
  }

  public abstract static class BindsModule {
    public abstract ViewModel binds(
        RosterEntryDetailsViewModel viewModel);

    private BindsModule() {
    }
  }

  private RosterEntryDetailsViewModel_HiltModules() {
  }
}
