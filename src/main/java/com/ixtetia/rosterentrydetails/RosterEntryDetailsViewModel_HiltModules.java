/*
 * Registers RosterEntryDetailsViewModel with Hilt's view model lookup in two halves. KeyModule,
 * installed in the activity-retained component, adds the class name to the key set. BindsModule,
 * installed in the view model component, maps that same string to the view model, typed as
 * ViewModel.
 */
package com.ixtetia.rosterentrydetails;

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

/**
 * Provides the map key and the binding for {@link RosterEntryDetailsViewModel}.
 */
public final class RosterEntryDetailsViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixtetia.rosterentrydetails.RosterEntryDetailsViewModel";
    }

    private KeyModule() {
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.ixtetia.rosterentrydetails.RosterEntryDetailsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(
        RosterEntryDetailsViewModel viewModel);

    private BindsModule() {
    }
  }

  private RosterEntryDetailsViewModel_HiltModules() {
  }
}
