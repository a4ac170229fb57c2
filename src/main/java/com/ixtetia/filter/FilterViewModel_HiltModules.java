/*
 * Registers FilterViewModel with Hilt's view-model lookup. BindsModule, installed in
 * ViewModelComponent, adds the instance to a map of ViewModel under its class-name key. KeyModule,
 * installed in ActivityRetainedComponent, adds the same string to a key set. Both literals are
 * identical, so the set entry and the map entry name the same class.
 */
package com.ixtetia.filter;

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

public final class FilterViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation; the class only groups the two modules.
   */
  private FilterViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixtetia.filter.FilterViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FilterViewModel vm);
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
      return "com.ixtetia.filter.FilterViewModel";
    }
  }
}
