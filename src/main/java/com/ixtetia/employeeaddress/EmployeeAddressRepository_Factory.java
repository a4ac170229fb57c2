/*
 * Builds EmployeeAddressRepository instances from a Provider of GoogleWebService: each get fetches
 * a service from that provider and passes it to the repository constructor through newInstance, so
 * no repository is cached here.
 */
package com.ixtetia.employeeaddress;

import javax.inject.Provider;

public final class EmployeeAddressRepository_Factory implements Provider<EmployeeAddressRepository> {
  private final Provider<GoogleWebService> googleWebServiceProvider;

  public EmployeeAddressRepository_Factory(Provider<GoogleWebService> googleWebServiceProvider) {
    this.googleWebServiceProvider = googleWebServiceProvider;
  }

  @Override
  public EmployeeAddressRepository get() {
    return newInstance(googleWebServiceProvider.get());
  }

  public static EmployeeAddressRepository_Factory create(
      Provider<GoogleWebService> googleWebServiceProvider) {
    return new EmployeeAddressRepository_Factory(googleWebServiceProvider);
  }

  /**
   * Callers that already hold a service can use this directly and bypass the provider.
   */
  public static EmployeeAddressRepository newInstance(GoogleWebService googleWebService) {
    return new EmployeeAddressRepository(googleWebService);
  }
}
