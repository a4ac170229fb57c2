/*
 * Registers RosterViewModel with Hilt under its fully qualified class name in two places.
 * BindsModule, installed in the view-model component, puts the view model into a map of ViewModel
 * bindings keyed by that string. KeyModule, installed in the activity-retained component, adds the
 * same string to a key set.
 */
package com.zalnevan.fragments.pendingactions.pages.roster;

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

public final class RosterViewModel_HiltModules {
  private RosterViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zalnevan.fragments.pendingactions.pages.roster.RosterViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RosterViewModel vm);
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
      // The set entry and the map key above are the same string, so renaming or moving the class
      // means changing both.
      return "com.zalnevan.fragments.pendingactions.pages.roster.RosterViewModel";
    }
  }
}
