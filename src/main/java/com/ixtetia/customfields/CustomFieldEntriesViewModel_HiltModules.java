package com.ixtetia.customfields;

import androidx.lifecycle.ViewModel;

public final class CustomFieldEntriesViewModel_HiltModules {
  private CustomFieldEntriesViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CustomFieldEntriesViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Key equal to the view model's fully qualified class name. It must change if the class is
      // renamed or moved.
      return "com.ixtetia.customfields.CustomFieldEntriesViewModel";
    }
  }
}
