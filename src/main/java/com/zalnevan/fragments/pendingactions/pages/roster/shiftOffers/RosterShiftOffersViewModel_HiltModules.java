/*
 * Registers RosterShiftOffersViewModel with Hilt through two modules keyed by its fully qualified
 * class name. BindsModule, installed in the view-model component, binds the view model into the
 * map of ViewModel instances under that key. KeyModule, installed in the activity-retained
 * component, contributes the same name to the key set.
 */
package com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers;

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

public final class RosterShiftOffersViewModel_HiltModules {
  private RosterShiftOffersViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers.RosterShiftOffersViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RosterShiftOffersViewModel vm);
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
      // This string and the StringKey above name the same class, so a rename or move must update
      // the two together.
      return "com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers.RosterShiftOffersViewModel";
    }
  }
}
