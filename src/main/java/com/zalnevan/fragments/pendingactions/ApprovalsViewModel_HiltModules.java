package com.zalnevan.fragments.pendingactions;

import androidx.lifecycle.ViewModel;

/**
 * The private constructor keeps this outer holder from being created.
 */
public final class ApprovalsViewModel_HiltModules {
  private ApprovalsViewModel_HiltModules() {
  }

  /**
   * Abstract with a private constructor, so no instance can exist. binds only declares
   * ApprovalsViewModel as a ViewModel.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ApprovalsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * A literal copy of ApprovalsViewModel's fully qualified name. It goes stale if the class is
     * moved or renamed.
     */
    public static String provide() {
      return "com.zalnevan.fragments.pendingactions.ApprovalsViewModel";
    }
  }
}
