package com.ixtetia.filter;

import androidx.lifecycle.ViewModel;

public final class FilterViewModel_HiltModules {
  private FilterViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Lets FilterViewModel be supplied where a ViewModel is asked for.
     */
    public abstract ViewModel binds(FilterViewModel vm);
  }

  /**
   * The key is the fully qualified name of FilterViewModel; moving or renaming the class leaves
   * this string out of step.
   */
  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.ixtetia.filter.FilterViewModel";
    }
  }
}
