/*
 * Registers LoginViewModel with Hilt through two modules. BindsModule puts the view model into the
 * ViewModelComponent's view model map under its fully qualified class name. KeyModule adds that
 * same name to the key set in the activity-retained component.
 */
package com.ixtetia.main.viewmodels;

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

public final class LoginViewModel_HiltModules
{
  /**
   * This only holds the nested modules and is never instantiated.
   */
  private LoginViewModel_HiltModules()
  {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule
  {
    private BindsModule()
    {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixtetia.main.viewmodels.LoginViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(LoginViewModel vm);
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
      return "com.ixtetia.main.viewmodels.LoginViewModel";
    }
  }
}
