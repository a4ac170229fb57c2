package com.zalnevan.fragments.whatsnew;

import androidx.lifecycle.ViewModel;

public final class WhatsNewViewModel_HiltModules {
  private WhatsNewViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WhatsNewViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Spells out WhatsNewViewModel's fully qualified name, so renaming or moving that class leaves
     * this key stale.
     */
    public static String provide() {
      return "com.zalnevan.fragments.whatsnew.WhatsNewViewModel";
    }
  }
}
