/*
 * Registers EmployeeAddressViewModel with Hilt through two Dagger modules. BindsModule, installed
 * in ViewModelComponent, binds the view model into a string-keyed map under its fully qualified
 * class name; KeyModule, installed in ActivityRetainedComponent, adds that same string to the key
 * set. The two strings are written separately and must stay identical so the key set and the map
 * agree.
 */
package com.ixtetia.employeeaddress;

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

public final class EmployeeAddressViewModel_HiltModules {
  private EmployeeAddressViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixtetia.employeeaddress.EmployeeAddressViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EmployeeAddressViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public final static class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixtetia.employeeaddress.EmployeeAddressViewModel";
    }
  }
}
