/*
 * Registers TimesheetDetailsViewModel with Hilt in two halves. BindsModule puts the instance into
 * the view model map under its fully qualified class name in the ViewModelComponent. KeyModule
 * adds the same name to the key set in the ActivityRetainedComponent.
 */
package com.ixtetia.timesheetdetails;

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

public final class TimesheetDetailsViewModel_HiltModules {
  private TimesheetDetailsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixtetia.timesheetdetails.TimesheetDetailsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TimesheetDetailsViewModel vm);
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
      // Keep this equal to the StringKey in BindsModule, since both name the same view model
      // class.
      return "com.ixtetia.timesheetdetails.TimesheetDetailsViewModel";
    }
  }
}
