/*
 * Registers TimeClockViewModel with Hilt. It uses a map binding in the view-model component and a
 * matching name in the activity-retained key set.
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

public final class TimeClockViewModel_HiltModules {
  private TimeClockViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must stay equal to the string KeyModule returns, or the view model cannot be
     * found by its key.
     */
    @Binds
    @IntoMap
    @StringKey("com.ixtetia.timeclock.TimeClockViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TimeClockViewModel vm);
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
      // This is the fully qualified class name. Moving or renaming the class means both strings
      // must change together.
      return "com.ixtetia.timeclock.TimeClockViewModel";
    }
  }
}
