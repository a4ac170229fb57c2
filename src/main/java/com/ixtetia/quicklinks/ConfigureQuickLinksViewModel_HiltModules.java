/*
 * Registers ConfigureQuickLinksViewModel with Hilt in two halves joined by the same class-name
 * string. KeyModule adds the name to a key set in the activity-retained component. BindsModule
 * maps that name to the view model in the view-model component. The two strings must stay
 * identical for Hilt to pair them. Private constructors keep the holder and KeyModule from being
 * instantiated.
 */
package com.ixtetia.quicklinks;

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

public final class ConfigureQuickLinksViewModel_HiltModules {
  private ConfigureQuickLinksViewModel_HiltModules() {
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
      return "com.ixtetia.quicklinks.ConfigureQuickLinksViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixtetia.quicklinks.ConfigureQuickLinksViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ConfigureQuickLinksViewModel vm);
  }
}
