/*
 * Registers TeamVarianceViewModel with Hilt: one module binds it into the ViewModel map under its
 * class name, the other contributes that same name to the key set.
 */
package com.zalnevan.fragments.variance;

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

public final class TeamVarianceViewModel_HiltModules {
  /**
   * Private constructor; the class only groups the two nested modules.
   */
  private TeamVarianceViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key string must stay identical to the string returned by KeyModule.provide(), since
     * both identify the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalnevan.fragments.variance.TeamVarianceViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TeamVarianceViewModel vm);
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
      return "com.zalnevan.fragments.variance.TeamVarianceViewModel";
    }
  }
}
