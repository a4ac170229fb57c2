package com.ixtetia.quicklinks;

import androidx.lifecycle.ViewModel;

public final class ConfigureQuickLinksViewModel_HiltModules {
  private ConfigureQuickLinksViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the ViewModel's fully qualified class name, and it must change if the class is
      // renamed or moved.
      return "com.ixtetia.quicklinks.ConfigureQuickLinksViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers ConfigureQuickLinksViewModel as a ViewModel under the key above.
     */
    public abstract ViewModel binds(ConfigureQuickLinksViewModel vm);
  }
}
