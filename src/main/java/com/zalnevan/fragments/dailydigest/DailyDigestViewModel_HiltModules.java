/*
 * Registers DailyDigestViewModel with Hilt. KeyModule contributes its fully qualified class name
 * to the key set in the activity-retained component. BindsModule puts the view model into the
 * view-model map in the view-model component under that same string.
 */
package com.zalnevan.fragments.dailydigest;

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

public final class DailyDigestViewModel_HiltModules {
  private DailyDigestViewModel_HiltModules() {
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
      return "com.zalnevan.fragments.dailydigest.DailyDigestViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey is the same string that KeyModule.provide returns, which ties both entries to
     * one class.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalnevan.fragments.dailydigest.DailyDigestViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DailyDigestViewModel vm);
  }
}
