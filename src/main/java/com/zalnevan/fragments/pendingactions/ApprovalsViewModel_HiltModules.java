/*
 * Registers ApprovalsViewModel for Hilt's view model lookup in two parts. BindsModule, installed
 * in ViewModelComponent, places the view model into a string-keyed map of ViewModel bindings.
 * KeyModule, installed in ActivityRetainedComponent, adds the same string to a key set. Both
 * strings are identical and keep the map key and the key set aligned, so renaming or moving the
 * class means updating both.
 */
package com.zalnevan.fragments.pendingactions;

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

public final class ApprovalsViewModel_HiltModules {
  private ApprovalsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zalnevan.fragments.pendingactions.ApprovalsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ApprovalsViewModel vm);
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
      return "com.zalnevan.fragments.pendingactions.ApprovalsViewModel";
    }
  }
}
