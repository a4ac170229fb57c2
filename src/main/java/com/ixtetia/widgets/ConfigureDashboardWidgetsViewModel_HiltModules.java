package com.ixtetia.widgets;

import androidx.lifecycle.ViewModel;

public final class ConfigureDashboardWidgetsViewModel_HiltModules {
  private ConfigureDashboardWidgetsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the view model as a plain ViewModel for binding.
     */
    public abstract ViewModel binds(ConfigureDashboardWidgetsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This key must stay equal to the class's fully qualified name.
     */
    public static String provide() {
      return "com.ixtetia.widgets.ConfigureDashboardWidgetsViewModel";
    }
  }
}
