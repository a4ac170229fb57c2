package com.ixtetia.selection;

import androidx.lifecycle.ViewModel;

/**
 * Provides the map key and the binding for {@link IdentityMultiSelectViewModel}.
 */
public final class IdentityMultiSelectViewModel_HiltModules {
  public static final class KeyModule {
    public static String provide() {
      // Must equal the fully qualified name of IdentityMultiSelectViewModel. Renaming or moving
      // the class leaves this literal stale.
      return "com.ixtetia.selection.IdentityMultiSelectViewModel";
    }

    private KeyModule() {
    }
  }

  public abstract static class BindsModule {
    public abstract ViewModel binds(
        IdentityMultiSelectViewModel viewModel);

    /**
     * The private constructor means this abstract holder is never subclassed or instantiated here.
     */
    private BindsModule() {
    }
  }

  private IdentityMultiSelectViewModel_HiltModules() {
  }
}
