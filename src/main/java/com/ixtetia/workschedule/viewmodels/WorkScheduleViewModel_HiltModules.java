/*
 * Registers WorkScheduleViewModel with Hilt in two halves. BindsModule, installed in
 * ViewModelComponent, maps the view model as a ViewModel under its class-name key. KeyModule,
 * installed in ActivityRetainedComponent, adds that same key string to the key set.
 */
package com.ixtetia.workschedule.viewmodels;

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

public final class WorkScheduleViewModel_HiltModules {

  private WorkScheduleViewModel_HiltModules() {}

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {

    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.ixtetia.workschedule.viewmodels.WorkScheduleViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(WorkScheduleViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on binds exactly, or the key set names an entry the map lacks.
      return "com.ixtetia.workschedule.viewmodels.WorkScheduleViewModel";
    }
  }
}
