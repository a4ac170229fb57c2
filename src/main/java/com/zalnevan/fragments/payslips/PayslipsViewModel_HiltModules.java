/*
 * Registers PayslipsViewModel for Hilt's view model lookup in two parts. BindsModule, installed in
 * ViewModelComponent, puts the view model into a string-keyed map of ViewModel bindings.
 * KeyModule, installed in ActivityRetainedComponent, adds the same string to a key set. The two
 * strings are identical and keep the map key and the key set aligned, so a rename or move of the
 * class has to update both.
 */
package com.zalnevan.fragments.payslips;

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

public final class PayslipsViewModel_HiltModules {
  private PayslipsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zalnevan.fragments.payslips.PayslipsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PayslipsViewModel vm);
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
      return "com.zalnevan.fragments.payslips.PayslipsViewModel";
    }
  }
}
