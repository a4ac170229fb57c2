/*
 * Registers SplashScreenViewModel with Hilt's view model support in two parts. BindsModule,
 * installed in the view model component, puts the instance into a map keyed by the class name
 * string. KeyModule, installed in the activity-retained component, adds the same string to a key
 * set. Both string literals are identical and name the view model class.
 */
package com.ixtetia.splashscreen;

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

public final class SplashScreenViewModel_HiltModules {
  private SplashScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixtetia.splashscreen.SplashScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SplashScreenViewModel vm);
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
      return "com.ixtetia.splashscreen.SplashScreenViewModel";
    }
  }
}
