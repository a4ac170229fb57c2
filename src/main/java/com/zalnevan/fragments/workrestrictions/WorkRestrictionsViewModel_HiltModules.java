/*
 * Registers WorkRestrictionsViewModel with Hilt's view model lookup in two parts. BindsModule
 * enters the view model into a map in the view model component, keyed by its fully qualified class
 * name. KeyModule adds that same name to a key set in the activity-retained component.
 */
package com.zalnevan.fragments.workrestrictions;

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

public final class WorkRestrictionsViewModel_HiltModules {
  private WorkRestrictionsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zalnevan.fragments.workrestrictions.WorkRestrictionsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(WorkRestrictionsViewModel vm);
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
      // Must match the @StringKey on binds exactly. A mismatch leaves a key in the set with no map
      // entry behind it, and the map entry with no key.
      return "com.zalnevan.fragments.workrestrictions.WorkRestrictionsViewModel";
    }
  }
}
