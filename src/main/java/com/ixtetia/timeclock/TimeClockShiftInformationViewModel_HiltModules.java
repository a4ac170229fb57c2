/*
 * Registers TimeClockShiftInformationViewModel with Hilt. One module binds the class into the
 * view-model map in the view-model component, and the other adds the same name to the key set in
 * the activity-retained component.
 */
package com.ixtetia.timeclock;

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

public final class TimeClockShiftInformationViewModel_HiltModules {
  private TimeClockShiftInformationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the class's fully qualified name. It must equal the string that KeyModule
     * provides, or the lookup by key fails.
     */
    @Binds
    @IntoMap
    @StringKey("com.ixtetia.timeclock.TimeClockShiftInformationViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(
        TimeClockShiftInformationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds this view model's name to the key set that Hilt checks to tell which view models it
     * creates.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixtetia.timeclock.TimeClockShiftInformationViewModel";
    }
  }
}
