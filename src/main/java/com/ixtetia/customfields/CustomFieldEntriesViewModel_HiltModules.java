/*
 * Registers CustomFieldEntriesViewModel with Hilt in two places: BindsModule puts it into the view
 * model map under its class name string, and KeyModule adds that same string to the key set. The
 * two literals must stay identical, or the map entry and the key will not match.
 */
package com.ixtetia.customfields;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CustomFieldEntriesViewModel_HiltModules {
  private CustomFieldEntriesViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixtetia.customfields.CustomFieldEntriesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CustomFieldEntriesViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Same text as the StringKey above; both give the class name in full with its package.
      return "com.ixtetia.customfields.CustomFieldEntriesViewModel";
    }
  }
}
