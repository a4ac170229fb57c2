/*
 * Supplies the view model key string as a Provider<String>: get calls provide, which takes the
 * string from KeyModule.provide and checks it with checkNotNullFromProvides, throwing
 * NullPointerException on null. The factory holds no state, so create hands out one shared
 * instance kept in InstanceHolder.
 */
package com.ixtetia.employeeaddress;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmployeeAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EmployeeAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = EmployeeAddressViewModel_HiltModules.KeyModule.provide();
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final EmployeeAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmployeeAddressViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
