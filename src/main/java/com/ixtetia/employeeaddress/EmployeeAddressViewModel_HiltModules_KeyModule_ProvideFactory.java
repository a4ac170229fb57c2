package com.ixtetia.employeeaddress;

import qc.a_2;

public final class EmployeeAddressViewModel_HiltModules_KeyModule_ProvideFactory implements a_2 {
  @Override
  public String get() {
    return provide();
  }

  /**
   * All callers share one instance, because the factory has no state.
   */
  public static EmployeeAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Reads the key from KeyModule.provide so that the string is defined in one place only.
    String key = EmployeeAddressViewModel_HiltModules.KeyModule.provide();
    rg.e_2.y(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final EmployeeAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmployeeAddressViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
