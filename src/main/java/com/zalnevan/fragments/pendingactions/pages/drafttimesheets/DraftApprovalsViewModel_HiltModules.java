package com.zalnevan.fragments.pendingactions.pages.drafttimesheets;

import androidx.lifecycle.ViewModel;

public final class DraftApprovalsViewModel_HiltModules {
  /**
   * Holder only. The private constructor blocks instantiation.
   */
  private DraftApprovalsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DraftApprovalsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * A literal equal to the view model's fully qualified name, so a rename or move leaves it
     * stale.
     */
    public static String provide() {
      return "com.zalnevan.fragments.pendingactions.pages.drafttimesheets.DraftApprovalsViewModel";
    }
  }
}
