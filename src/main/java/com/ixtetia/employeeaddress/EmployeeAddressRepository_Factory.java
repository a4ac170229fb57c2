package com.ixtetia.employeeaddress;

import qc.a_2;

public final class EmployeeAddressRepository_Factory implements a_2 {
  private final a_2<GoogleWebService> googleWebServiceProvider;

  public EmployeeAddressRepository_Factory(a_2<GoogleWebService> googleWebServiceProvider) {
    this.googleWebServiceProvider = googleWebServiceProvider;
  }

  @Override
  public EmployeeAddressRepository get() {
    // Every get() builds a new repository, using the GoogleWebService the provider returns at that
    // moment.
    return newInstance(googleWebServiceProvider.get());
  }

  public static EmployeeAddressRepository_Factory create(
      a_2<GoogleWebService> googleWebServiceProvider) {
    return new EmployeeAddressRepository_Factory(googleWebServiceProvider);
  }

  public static EmployeeAddressRepository newInstance(GoogleWebService googleWebService) {
    return new EmployeeAddressRepository(googleWebService);
  }
}
