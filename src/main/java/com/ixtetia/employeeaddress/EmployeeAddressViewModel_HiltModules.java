package com.ixtetia.employeeaddress;

import androidx.lifecycle.ViewModel;

public final class EmployeeAddressViewModel_HiltModules {
  private EmployeeAddressViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract and never called; it only declares that EmployeeAddressViewModel is bound as a
     * ViewModel.
     */
    public abstract ViewModel binds(EmployeeAddressViewModel vm);
  }

  public final static class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the view model's fully qualified class name and must match that class.
      return "com.ixtetia.employeeaddress.EmployeeAddressViewModel";
    }
  }
}
