/*
 * Registers ConfigureDashboardWidgetsViewModel with Hilt's view model lookup in two halves keyed
 * by the same class-name string. BindsModule puts the instance into a string-keyed ViewModel map
 * in the view model component. KeyModule adds the key to a key set in the activity-retained
 * component. The two strings must stay identical, or a lookup by key will not find the binding.
 */
package com.ixtetia.widgets;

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

public final class ConfigureDashboardWidgetsViewModel_HiltModules {
  private ConfigureDashboardWidgetsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixtetia.widgets.ConfigureDashboardWidgetsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ConfigureDashboardWidgetsViewModel vm);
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
      return "com.ixtetia.widgets.ConfigureDashboardWidgetsViewModel";
    }
  }
}
